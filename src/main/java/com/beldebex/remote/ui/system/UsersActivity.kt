/*
 * Shows the device's users in a pull-to-refresh list, with two checkboxes for public HTTP and
 * Telnet access. On resume, on refresh and after a delete, updateUi asks SystemManager for the
 * user list and the access settings. The answers come back as events to the onEventMainThread
 * handlers. The users handler rebuilds the adapter and stores the names and tags that the click
 * listeners read. The settings handler sets the checkboxes. Toggling a checkbox sends a request
 * and keeps that box disabled until the request reports done.
 */
package com.beldebex.remote.ui.system

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AbsListView
import android.widget.PopupMenu

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.beldebex.api.helpers.logging.LogHelper
import com.beldebex.remote.R
import com.beldebex.remote.base.OnRequestListener
import com.beldebex.remote.helpers.LayoutHelper
import com.beldebex.remote.managers.system.SystemManager
import com.beldebex.remote.managers.system.events.GetUserRemoteAccessSettingsEvent
import com.beldebex.remote.managers.system.events.GetUsersListEvent
import com.beldebex.remote.ui.BaseActivity

import kotlinx.android.synthetic.main.activity_users.*

import java.io.Serializable
import java.util.ArrayList

class UsersActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Both stay null until the first GetUsersListEvent; the item listeners that read them with !!
     * are installed only after they are assigned.
     */
    private var users : List<String>? = null
    private var tags : ArrayList<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_users)

        usersContainer.setOnRefreshListener(this@UsersActivity)
        usersContainer.setColorSchemeResources(R.color.ptr_blue, R.color.ptr_green, R.color.ptr_yellow, R.color.ptr_red)

        lvUsers.setOnScrollListener(object: AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
            }

            override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
                // Pull-to-refresh is only allowed while the list is scrolled to the top
                usersContainer.isEnabled = LayoutHelper.listIsAtTop(lvUsers)
            }

        })
    }

    /**
     * Disabling the box blocks a second toggle while the request is pending; onDone re-enables it
     * through runOnUiThread, since the callback thread is not given.
     */
    private fun cbHttpCheckChange(isChecked: Boolean) {
        cbHttp.isEnabled = false
        SystemManager.setIpHttpAccess(isChecked, object : OnRequestListener {
            override fun onDone() {
                runOnUiThread {
                    cbHttp.isEnabled = true
                }
            }
        })
    }


    /**
     * Same disable-until-done pattern as the HTTP box, for Telnet access.
     */
    private fun cbTelnetCheckChange(isChecked: Boolean) {
        cbTelnet.isEnabled = false
        SystemManager.setIpTelnetAccess(isChecked, object : OnRequestListener {
            override fun onDone() {
                runOnUiThread {
                    cbTelnet.isEnabled = true
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        updateUi()

        // The loading indicator is hidden only when the user list event arrives, not when the
        // settings event arrives.
        showDefaultLoading()
    }

    private fun updateUi() {
        SystemManager.getUsersInfo()
        SystemManager.getRemoteIpAccessSettings()
    }

    fun onEventMainThread(event: GetUsersListEvent) {
        LogHelper.d("onEventMainThread GetUsersListEvent, users: " + event.users.size + ", tags: " + event.tags.size)

        tags = event.tags
        users = event.users

        lvUsers.adapter = UsersAdapter(event.users, this, object : UsersAdapter.OnUserViewMoreClickListener {
            override fun onClick(view: View, userName: String) {
                showPopupActions(view, userName)
            }
        })

        // A long press opens the same action popup as the adapter's more button, using the name at
        // that row position.
        lvUsers.setOnItemLongClickListener { adapterView, view, i, l ->
            val userName: String? = users!![i]
            if (userName != null) showPopupActions(view, userName)
            true
        }

        // Opens the detail screen with the chosen name and the full tag list; an ArrayList is
        // Serializable, so the cast holds.
        lvUsers.setOnItemClickListener { adapterView, view, i, l ->
            startActivity(Intent(this@UsersActivity, OneUserActivity::class.java)
                    .putExtra("USER_NAME_EXTRA", users!![i])
                    .putExtra("ALL_USER_TAGS_EXTRA", tags as Serializable?)
            )
        }

        hideLoading()
        // Stops the swipe spinner that onRefresh started.
        usersContainer.isRefreshing = false
    }

    fun onEventMainThread(event: GetUserRemoteAccessSettingsEvent) {
        // The listener is removed first so that setting isChecked from the event does not call
        // cbHttpCheckChange and send the value back as a request.
        cbHttp.setOnCheckedChangeListener(null)
        cbHttp.isChecked = event.isHttpPublic
        cbHttp.setOnCheckedChangeListener { buttonView, isChecked -> cbHttpCheckChange(isChecked) }

        cbTelnet.setOnCheckedChangeListener(null)
        cbTelnet.isChecked = event.isTelnetPublic
        cbTelnet.setOnCheckedChangeListener { buttonView, isChecked -> cbTelnetCheckChange(isChecked) }
    }

    override fun onRefresh() {
        updateUi()
    }

    fun showPopupActions(view: View, userName: String) {
        // The user named "admin" gets no menu, so it cannot be deleted from this screen.
        if (userName == "admin") return

        val popup = PopupMenu(this, view)
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_delete -> {
                    deleteUser(userName)
                    true
                }
                else -> false
            }
        }
        popup.menuInflater.inflate(R.menu.user_menu, popup.menu)
        popup.show()
    }

    private fun deleteUser(userName: String) {
        // updateUi requests a fresh list, which replaces the adapter when its event arrives.
        SystemManager.deleteUser(userName)
        updateUi()
    }
}

/*
 * Edits an existing user or creates a new one, with the user's tags shown as a checkable list. An
 * incoming user name selects edit mode: the form stays hidden behind a loading indicator until
 * onEventMainThread receives the user, fills the UI through updateUi and attaches change
 * listeners. Without a name, an all-unchecked tag list is built at once. saveData validates the
 * form, copies the password and checked tags into the user and hands it to SystemManager, closing
 * the screen once the save callback reports success.
 */
package com.beldebex.remote.ui.system

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.Toast
import com.beldebex.api.helpers.logging.LogHelper
import com.beldebex.remote.R
import com.beldebex.remote.helpers.DataChangedListenerHelper
import com.beldebex.remote.helpers.LayoutHelper
import com.beldebex.remote.helpers.ValidationHelper
import com.beldebex.remote.managers.system.SystemManager
import com.beldebex.remote.managers.system.events.GetInfoAboutUserEvent
import com.beldebex.remote.managers.system.models.OneTag
import com.beldebex.remote.managers.system.models.User
import com.beldebex.remote.ui.BaseActivityWithSaveLogic

class OneUserActivity : BaseActivityWithSaveLogic() {
    private var adapter: UserTagsAdapter? = null
    private var user: User? = null
    /**
     * Holds the names a new user may not take.
     */
    private val holdNames = ArrayList<String>()
    /**
     * Holds every tag offered in the list; both modes dereference it, so the tags extra must be
     * supplied.
     */
    private var allTags: List<String>? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_one_user)

        holdNames.add("root")
        holdNames.add("nobody")

        val userName = intent.getStringExtra("USER_NAME_EXTRA")
        allTags = intent.getStringArrayListExtra("ALL_USER_TAGS_EXTRA")

        LogHelper.d("${allTags?.size} all tags")

        if (userName != null) {
            val container = findViewById<LinearLayout>(R.id.oneUserContainer)
            container.visibility = View.INVISIBLE
            showDefaultLoading()
            SystemManager.getOneUserInfo(userName)
        } else {
            var tags = emptyList<OneTag>()
            for (i in allTags!!) {
                tags += OneTag(i, false)
            }

            LogHelper.d("${tags.size} tags for user")

            // Any tag toggle marks the form as changed and notifies the base class.
            adapter = UserTagsAdapter(tags, this@OneUserActivity, View.OnClickListener {
                isDataChanged = true
                onDataChanged()
            })

            val tagsLv = findViewById<ListView>(R.id.lvTags)
            tagsLv.adapter = adapter

            addOnChangeListeners()
        }
    }

    fun onEventMainThread(event: GetInfoAboutUserEvent) {
        LogHelper.d("onEventMainThread GetInfoAboutUserEvent: ${event.user.name}")
        user = event.user
        updateUi(event.user)
        hideLoading()

        val container = findViewById<LinearLayout>(R.id.oneUserContainer)
        container.visibility = View.VISIBLE

        addOnChangeListeners()
    }

    private fun addOnChangeListeners() {
        DataChangedListenerHelper.addListenerToChange(this@OneUserActivity, findViewById<EditText>(R.id.etUserName))
        DataChangedListenerHelper.addListenerToChange(this@OneUserActivity, findViewById<EditText>(R.id.etUserPassword))
    }

    private fun updateUi(user: User) {
        findViewById<LinearLayout>(R.id.llUserName).visibility = View.GONE
        supportActionBar?.title = user.name

        val passwordEt = findViewById<EditText>(R.id.etUserPassword)
        passwordEt.hint = getString(R.string.activity_one_user_password_change_hint)

        var tags = emptyList<OneTag>()

        for (i in allTags!!) {
            // Admins are never offered the "readonly" tag; every other tag starts checked when the
            // user already has it.
            if (i != "readonly" || !user.isAdmin) {
                tags += OneTag(i, user.tags.contains(i))
            }
            LogHelper.v("Tag: $i status ${user.tags.contains(i)}")
        }

        LogHelper.d("${tags.size} tags for user")

        adapter = UserTagsAdapter(tags, this@OneUserActivity, View.OnClickListener {
            isDataChanged = true
            onDataChanged()
        })

        val tagsLv = findViewById<ListView>(R.id.lvTags)
        tagsLv.adapter = adapter
    }

    override fun saveData() {
        val passwordEt = findViewById<EditText>(R.id.etUserPassword)
        val userNameEt = findViewById<EditText>(R.id.etUserName)

        var  validated = true

        val newName = userNameEt.text.toString()
        // Name validation and the reserved-name check apply only when creating. An existing user
        // being edited skips them.
        val creating = intent.getStringExtra("USER_NAME_EXTRA") == null
        // Passes when creating with a valid, unreserved name, or when editing once the user has
        // been loaded; for example, creating "root" fails and flags the name field.
        if ((ValidationHelper.isUserNameValid(newName) && !holdNames.contains(newName)) || (user != null && !creating)) {
            if (user == null || creating) {
                user = User(newName)
            }

            val newPassword = passwordEt.text.toString()

            // An empty password is allowed and stored as null; a non-empty one must pass
            // validation.
            if (!newPassword.isEmpty() && !ValidationHelper.isPasswordValid(newPassword)) {
                LayoutHelper.showErrorIcon(passwordEt)
                validated = false
            } else {
                if (!newPassword.isEmpty()) {
                    user?.password = newPassword
                } else {
                    user?.password = null
                }
            }

            // Tags are rebuilt from scratch from the checked list rows, so unchecking a row
            // removes that tag.
            user!!.tags.clear()

            LogHelper.d("Count: ${adapter!!.count}")

            for (i in 0..adapter!!.count - 1) {
                val tag = adapter?.getItem(i)!!
                if (tag.isChecked) {
                    user!!.tags.add(tag.name)
                }
                LogHelper.d("i: ${tag.nameForShown} ${tag.isChecked}")
            }


        }
        else {
            LayoutHelper.showErrorIcon(userNameEt)
            validated = false
        }

        if (validated) {
            SystemManager.saveUser(user, object: SystemManager.OnUserSaved {
                override fun onSuccessSaved() {
                    hideLoading()
                    finish()
                }
            })

            // The loading indicator appears after the save request is issued and is hidden in the
            // success callback, which also closes the screen.
            showDefaultLoading()
        } else {
            // Any failed check shows one generic toast; the field that failed has already received
            // an error icon.
            Toast.makeText(this, R.string.wrong_manual_network_data, Toast.LENGTH_SHORT).show()
        }
    }
}

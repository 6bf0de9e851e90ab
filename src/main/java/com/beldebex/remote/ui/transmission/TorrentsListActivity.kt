/*
 * Shows the torrents on a Transmission host in a pull-to-refresh list and keeps it current by
 * polling. onStart and onRefresh either ask TransmissionManager to check the Transmission state or
 * post updateTask, and the results come back through the onEventMainThread overloads. Each list or
 * error response posts updateTask again after UPDATE_INTERVAL, so polling is a chain driven by
 * responses that onStop cancels. A torrent passed in the "torrentData" extra is added only after
 * settings with a download directory arrive, because the save directory comes from them. Row
 * actions from the adapter send start, stop or delete requests and change the local list at once.
 */
package com.beldebex.remote.ui.transmission

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.widget.AbsListView

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.beldebex.api.helpers.ToastHelper
import com.beldebex.api.helpers.logging.LogHelper
import com.beldebex.remote.R
import com.beldebex.remote.helpers.FileHelper
import com.beldebex.remote.helpers.LayoutHelper
import com.beldebex.remote.helpers.TransmissionHelper
import com.beldebex.remote.others.Consts
import com.beldebex.remote.transmission.TransmissionManager
import com.beldebex.remote.transmission.events.AddTorrentResultEvent
import com.beldebex.remote.transmission.events.GetTorrentsListEvent
import com.beldebex.remote.transmission.events.GetTorrentsSettingsEvent
import com.beldebex.remote.transmission.events.GetTransmissionStateEvent
import com.beldebex.remote.transmission.events.TransmissionRequestErrorEvent
import com.beldebex.remote.transmission.models.TorrentModel
import com.beldebex.remote.transmission.models.TransmissionSettings
import com.beldebex.remote.transmission.tasks.TorrentAddTask
import com.beldebex.remote.ui.BaseActivityWithLeftMenu

import java.io.Serializable

import kotlin.properties.Delegates

import kotlinx.android.synthetic.main.activity_torrents_list.*

class TorrentsListActivity : BaseActivityWithLeftMenu(), SwipeRefreshLayout.OnRefreshListener {
    // Handed to the adapter for row actions; each handler changes the local model and redraws
    // right away instead of waiting for the next poll.
    private val onTorrentAction = object : TorrentsListAdapter.OnTorrentAction {
        override fun onTorrentStartSelected(torrent: TorrentModel) {
            LogHelper.d("onTorrentStartSelected $torrent ${torrent.name}")
            TransmissionManager.startTorrent(torrent)
            // Status is set locally before the server confirms; the next GetTorrentsListEvent
            // replaces it with the server's data.
            torrent.currentStatus = TorrentModel.Status.DOWNLOADING
            adapter?.notifyDataSetChanged()
        }

        override fun onTorrentStopSelected(torrent: TorrentModel) {
            LogHelper.d("onTorrentStopSelected $torrent ${torrent.name}")
            TransmissionManager.stopTorrent(torrent)
            torrent.currentStatus = TorrentModel.Status.STOPPED
            adapter?.notifyDataSetChanged()
        }

        override fun onTorrentDeleteSelected(torrent: TorrentModel, isWithFiles: Boolean) {
            LogHelper.d("onTorrentDeleteSelected $torrent ${torrent.name} $isWithFiles")
            adapter?.printAll()
            // Deleting with files needs a Yes in a confirmation dialog, while deleting without
            // files runs at once.
            if (isWithFiles) {
                AlertDialog.Builder(this@TorrentsListActivity).setTitle(R.string.are_you_sure)
                        .setMessage(R.string.are_you_sure_delete_torrent_with_files)
                        .setPositiveButton(R.string.yes) { _, _ ->
                            deleteTorrent(torrent, true)
                            adapter?.printAll()
                        }.setNegativeButton(R.string.no, null).show()
            } else {
                deleteTorrent(torrent)
                adapter?.printAll()
            }
        }
    }

    // Null until the first GetTorrentsListEvent creates it, hence the safe calls in the row
    // handlers.
    var adapter: TorrentsListAdapter? = null

    // Kept in a field so onRequestPermissionsResult can still add the file after the permission
    // dialog returns.
    private var torrentData : String? = null
    // Null until a GetTorrentsSettingsEvent arrives with a non-null download directory; it
    // supplies the save directory and is passed to the add screen.
    private var settings: TransmissionSettings? = null

    // Created on the thread that constructs the activity, so updateTask and its reposts run there.
    private var handler = Handler()
    // Delay in milliseconds between one list or error response and the next list request.
    private val UPDATE_INTERVAL = 3000L
    // Assigned in onCreate; reading it earlier throws IllegalStateException.
    private var updateTask: Runnable by Delegates.notNull()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_torrents_list)

        srlTorrents.setOnRefreshListener(this@TorrentsListActivity)
        srlTorrents.setColorSchemeResources(R.color.ptr_blue, R.color.ptr_green, R.color.ptr_yellow, R.color.ptr_red)

        // When isVisible is false no request is sent, and since only the list and error handlers
        // repost, polling stays idle until onStart or onRefresh posts again.
        updateTask = Runnable {
            if (isVisible) {
                TransmissionManager.getTorrentsList()
            }
        }

        // Replays a cached state, so an already ENABLED state starts polling without a new check.
        if (TransmissionHelper.getTransmissionState() != null) {
            onEventMainThread(GetTransmissionStateEvent(TransmissionHelper.getTransmissionState()))
        }

        lvTorrentsList.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int,
                                  totalItemCount: Int) {
                // Swipe-to-refresh is enabled only while the list is scrolled to the top, so an
                // upward scroll inside the list does not trigger a refresh.
                srlTorrents.isEnabled = LayoutHelper.listIsAtTop(lvTorrentsList)
            }

            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {}
        })

        // Requested once here; the settings handler requests again until a download directory is
        // present.
        TransmissionManager.getTorrentsSettings()


    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        LogHelper.d("onRequestPermissionsResult $requestCode ${grantResults.getOrNull(0)} ${PackageManager.PERMISSION_GRANTED}")
        when (requestCode) {
            // grantResults is empty when the request is cancelled; on denial or cancel nothing
            // happens and the torrent is not added.
            Consts.PERMISSIONS_REQUEST_CODE_READ_EXTERNAL_STORAGE -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val uri = Uri.parse(torrentData)
                val path = FileHelper.getPath(this, uri)

                addTorrentFile(path)
            }
        }
    }

    private fun addTorrentFile(torrentFilePath: String) {
        // Only reached after settings were stored, so the save directory comes from the loaded
        // download directory.
        val state = TransmissionManager.addTorrentByFilename(torrentFilePath, TransmissionManager.getDirectoryForSaveFromPath(settings?.directoryToDownload))
        // Only immediate rejections are handled here; SUCCESS and DUPLICATE arrive later as
        // AddTorrentResultEvent, and for other states the loading indicator stays up.
        when(state) {
            TorrentAddTask.State.INVALID -> {
                    hideLoading()
                    ToastHelper.showToast(getString(R.string.activity_torrent_add_invalid))
            }
            TorrentAddTask.State.LARGE_FILE -> {
                LogHelper.w("Large file")
                hideLoading()
                // The byte limit becomes kilobytes for the message, e.g. a limit of 2097152 bytes
                // shows 2048.
                val maxSizeKb = TransmissionManager.getMaxTorrentSizeInRemoteMode() / 1024
                AlertDialog.Builder(this)
                        .setTitle(getString(R.string.activity_torrent_add_large_file_in_remote_mode_title))
                        .setMessage(String.format(getString(R.string.activity_torrent_add_large_file_in_remote_mode), maxSizeKb))
                        .setPositiveButton(R.string.ok, null)
                        .show()
            }
            TorrentAddTask.State.LARGE_FILE_TO_HEAP_LOAD -> {
                LogHelper.w("Large file")
                hideLoading()
                ToastHelper.showToast(getString(R.string.activity_torrent_add_large_file_in_remote_mode_title))
            }
            else -> {}
        }
    }

    override fun onStart() {
        super.onStart()
        // The indicator is hidden by a list response, an error, or a state other than ENABLED.
        showDefaultLoading()

        LogHelper.d("start periodically update torrents list")
        // When the state is unknown or not ENABLED, the check runs first and an ENABLED reply
        // starts polling; otherwise polling restarts directly.
        if (isNeedTransmissionCheck()) {
            TransmissionManager.checkTransmissionState()
        } else {
            // The pending delayed run is removed before posting, so two polling chains never run
            // side by side.
            handler.removeCallbacks(updateTask)
            handler.post(updateTask)
        }
    }

    override fun onStop() {
        super.onStop()
        LogHelper.d("stop periodically update torrents list")
        // Cancels the pending poll while the activity is not visible.
        handler.removeCallbacks(updateTask)
    }

    // Same path as onStart but without the loading indicator; the spinner is cleared by a list
    // response or by a state other than ENABLED.
    override fun onRefresh() {
        if (isNeedTransmissionCheck()) {
            TransmissionManager.checkTransmissionState()
        } else {
            handler.removeCallbacks(updateTask)
            handler.post(updateTask)
        }
    }

    private fun startAddTorrentActivity() {
        LogHelper.d("startAddTorrentActivity")
        val intent = Intent(this@TorrentsListActivity, TorrentAddActivity::class.java)
        if (settings != null) {
            // Passed as a Serializable extra so the add screen can use the loaded settings; left
            // out while settings are still null.
            intent.putExtra("TORRENT_SETTINGS_EXTRA", settings as Serializable)
        }
        startActivity(intent)
    }

    // Removes the row locally before the next poll confirms it; by default the downloaded files
    // are kept.
    fun deleteTorrent(torrent: TorrentModel, isWithFiles: Boolean = false) {
        TransmissionManager.deleteTorrent(torrent, isWithFiles)
        adapter?.removeTorrent(torrent)
        adapter?.notifyDataSetChanged()
    }

    fun onEventMainThread(event: GetTransmissionStateEvent) {
        LogHelper.d("onEventMainThread GetTransmissionStateEvent ${event.state}")
        // NOT_INSTALLED keeps this screen open, DISABLED and STORAGE_UNPLUGGED send the user to
        // TorrentSettingsActivity and finish this one, and null does nothing.
        when (event.state) {
            TransmissionManager.TransmissionState.NOT_INSTALLED -> {
                ToastHelper.showToast(getString(R.string.transmission_state_not_installed))
                hideLoading()
                if (srlTorrents.isRefreshing) srlTorrents.isRefreshing = false
            }
            TransmissionManager.TransmissionState.DISABLED -> {
                ToastHelper.showToast(getString(R.string.transmission_state_disabled))
                hideLoading()
                if (srlTorrents.isRefreshing) srlTorrents.isRefreshing = false
                startActivity(Intent(this, TorrentSettingsActivity::class.java))
                finish()
            }
            TransmissionManager.TransmissionState.STORAGE_UNPLUGGED -> {
                ToastHelper.showToast(getString(R.string.transmission_state_storage_unplugged))
                hideLoading()
                if (srlTorrents.isRefreshing) srlTorrents.isRefreshing = false
                startActivity(Intent(this, TorrentSettingsActivity::class.java))
                finish()
            }
            TransmissionManager.TransmissionState.ENABLED -> {
                // Starts the polling chain once Transmission reports it is enabled.
                handler.post(updateTask)
            }
            null -> {
            }
        }

        // Cached after handling, so isNeedTransmissionCheck skips the check later when the state
        // is ENABLED.
        TransmissionHelper.setTransmissionState(event.state)
    }

    fun onEventMainThread(event: GetTorrentsListEvent) {
        LogHelper.d("onEventMainThread GetTorrentsListEvent ${event.torrents?.size}")
        hideLoading()
        // The first list builds the adapter and attaches it to the ListView; later lists only
        // replace its data.
        if (adapter == null) {
            adapter = TorrentsListAdapter(event.torrents, this, onTorrentAction)
            lvTorrentsList.adapter = adapter
        } else {
            adapter?.setData(event.torrents)
            adapter?.notifyDataSetChanged()
        }
        if (srlTorrents.isRefreshing) srlTorrents.isRefreshing = false
        // The next request goes out UPDATE_INTERVAL after this response, so list requests are
        // spaced from their replies rather than from each other.
        handler.removeCallbacks(updateTask)
        handler.postDelayed(updateTask, UPDATE_INTERVAL)
    }

    fun onEventMainThread(event: AddTorrentResultEvent) {
        LogHelper.d("onEventMainThread AddTorrentResultEvent: ${event.state}")
        when(event.state) {
            TorrentAddTask.State.SUCCESS -> {
                ToastHelper.showToast(getString(R.string.activity_torrent_add_success))
            }
            TorrentAddTask.State.DUPLICATE -> {
                ToastHelper.showToast(getString(R.string.activity_torrent_add_duplicate))
            }
            else -> LogHelper.w("state null")
        }
        // Reloads the list so an added torrent shows up.
        onRefresh()
    }

    fun onEventMainThread(event: TransmissionRequestErrorEvent) {
        LogHelper.d("onEventMainThread TransmissionRequestErrorEvent: ${event.firstErrorText}")
        hideLoading()
        ToastHelper.showToast(String.format(getString(R.string.transmission_request_error), event.firstErrorText))
        handler.removeCallbacks(updateTask)
        // After an error the same interval is used, so polling keeps retrying.
        handler.postDelayed(updateTask, UPDATE_INTERVAL)
    }

    fun onEventMainThread(event: GetTorrentsSettingsEvent) {
        LogHelper.d("onEventMainThread GetTorrentsSettingsEvent ")

        // Settings without a download directory are requested again straight away until a reply
        // includes one.
        if (event.settings.directoryToDownload == null) {
            LogHelper.d("onEventMainThread, event.settings.directoryToDownload is null")
            TransmissionManager.getTorrentsSettings()
        } else {
            settings = event.settings

            // Handles a torrent passed in by the launching intent, now that the save directory is
            // known.
            if (intent.hasExtra("torrentData")) {
                torrentData = intent.getStringExtra("torrentData")
                // Magnet links are added by URL and need no storage access.
                if (TransmissionHelper.isMagnetUrl(torrentData)) {
                    TransmissionManager.addTorrentByUrl(torrentData!!, TransmissionManager.getDirectoryForSaveFromPath(settings?.directoryToDownload))
                } else if (TransmissionHelper.isTorrentFile(torrentData)) {
                    // Runtime permission exists only from API 23 (M); on older versions or when
                    // already granted the file is read straight away.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // To request permission
                        LogHelper.d("request READ_EXTERNAL_STORAGE")
                        requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), Consts.PERMISSIONS_REQUEST_CODE_READ_EXTERNAL_STORAGE)
                    } else {
                        val uri = Uri.parse(torrentData)
                        val path = FileHelper.getPath(this, uri)

                        addTorrentFile(path)
                    }
                } else {
                    LogHelper.w("unknown torrentData: $torrentData")
                }
            }
        }
    }

    // True when no state is cached yet or the cached state is anything other than ENABLED.
    fun isNeedTransmissionCheck(): Boolean =
            TransmissionHelper.getTransmissionState() == null ||
                    TransmissionHelper.getTransmissionState() != TransmissionManager.TransmissionState.ENABLED

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.torrent_add_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Opens the add screen, passing the current settings when they are loaded.
            R.id.action_add_torrent -> {
                LogHelper.d("Clicked add torrent button")
                startAddTorrentActivity()
                true
            }
            // Opens TorrentSettingsActivity without finishing this activity.
            R.id.action_torrent_settings -> {
                startActivity(Intent(this, TorrentSettingsActivity::class.java))
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}

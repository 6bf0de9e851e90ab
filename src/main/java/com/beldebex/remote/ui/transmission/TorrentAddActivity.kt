/*
 * Lets the user send a torrent to the Transmission service, either as a URL typed into a field or
 * as a local file picked through the system picker, together with a target download directory. The
 * directory field starts from the settings passed in the intent, and the storage dialog can
 * replace it. Picking a file runs the storage permission check, then the picker, then
 * onActivityResult, then addTorrentByFileUri. That call returns a state at once for local
 * rejections. Otherwise the loading indicator stays up until an AddTorrentResultEvent or
 * TransmissionRequestErrorEvent handler hides it, and the URL path relies on those handlers the
 * same way.
 */
package com.beldebex.remote.ui.transmission

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle

import com.beldebex.api.helpers.ToastHelper
import com.beldebex.api.helpers.logging.LogHelper
import com.beldebex.remote.R
import com.beldebex.remote.helpers.FileHelper
import com.beldebex.remote.others.Consts
import com.beldebex.remote.transmission.TransmissionManager
import com.beldebex.remote.transmission.events.AddTorrentResultEvent
import com.beldebex.remote.transmission.events.TransmissionRequestErrorEvent
import com.beldebex.remote.transmission.models.TransmissionSettings
import com.beldebex.remote.transmission.tasks.TorrentAddTask
import com.beldebex.remote.ui.BaseActivity
import com.beldebex.remote.ui.widgets.SelectTransmissionStorageDialog
import kotlinx.android.synthetic.main.activity_torrent_add.*

class TorrentAddActivity : BaseActivity() {

    // Read only in onCreate, to fill the directory field. A missing extra leaves it null.
    private var settings: TransmissionSettings? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_torrent_add)

        // The nullable cast lets a missing extra give null instead of throwing, so the directory
        // text then starts empty.
        settings = intent.getSerializableExtra("TORRENT_SETTINGS_EXTRA") as TransmissionSettings?
        tvDirectory.text = settings?.directoryToDownloadCleared

        tvDirectory.setOnClickListener {
            val dialog = SelectTransmissionStorageDialog
                    .newInstance(object : SelectTransmissionStorageDialog.OnSelectDirectory {
                        override fun onSelect(path: String?) {
                            tvDirectory.text =  path
                        }

                    })
            // The dialog opens at whatever path the field currently shows, including one chosen
            // earlier through this same dialog.
            dialog.setPath(tvDirectory.text.toString()).show(fragmentManager, "transmission storage")
        }

        rlChoseFile.setOnClickListener { startChooseFile() }
        btnAdd.setOnClickListener { addTorrentByUrl() }

    }


    // Only the three rejection states below hide the loading indicator here. Any other returned
    // state leaves it showing, and the result or error event handlers are expected to hide it.
    private fun addTorrentByFileUri(uri: Uri) {
        val path = FileHelper.getPath(this, uri)
        LogHelper.d("onActivityResult $uri $path")

        showLoading(R.string.activity_torrent_add_adding)
        val state = TransmissionManager.addTorrentByFilename(path,
                TransmissionManager.getDirectoryForSaveFromPath(tvDirectory.text.toString()))
        when (state) {
            TorrentAddTask.State.INVALID -> {
                hideLoading()
                ToastHelper.showToast(getString(R.string.activity_torrent_add_invalid))
            }

            TorrentAddTask.State.LARGE_FILE -> {
                LogHelper.w("Large file")
                hideLoading()
                // The limit is divided by 1024 to show kilobytes in the message. For example,
                // 524288 becomes 512.
                val sizeKb = TransmissionManager.getMaxTorrentSizeInRemoteMode() / 1024
                AlertDialog.Builder(this)
                        .setTitle(getString(R.string.activity_torrent_add_large_file_in_remote_mode_title))
                        .setMessage(String.format(getString(R.string.activity_torrent_add_large_file_in_remote_mode), sizeKb))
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

    // The loading indicator is hidden before the state is checked, so it goes away for every
    // state, even one that only reaches the warning log at the end.
    fun onEventMainThread(event: AddTorrentResultEvent) {
        LogHelper.d("onEventMainThread AddTorrentResultEvent: ${event.state}")
        hideLoading()
        when (event.state) {
            TorrentAddTask.State.SUCCESS -> {
                ToastHelper.showToast(getString(R.string.activity_torrent_add_success))
                // FLAG_ACTIVITY_CLEAR_TOP returns to an existing list activity in the task and
                // closes the activities above it, this one included.
                startActivity(Intent(this, TorrentsListActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                return
            }

            TorrentAddTask.State.DUPLICATE -> {
                ToastHelper.showToast(getString(R.string.activity_torrent_add_duplicate))
                return
            }
            else -> {}
        }
        LogHelper.w("state null")
    }

    // The toast shows only the first error text the event carries.
    fun onEventMainThread(event: TransmissionRequestErrorEvent) {
        LogHelper.d("onEventMainThread TransmissionRequestErrorEvent: ${event.firstErrorText}")
        hideLoading()
        ToastHelper.showToast(String.format(getString(R.string.transmission_request_error), event.firstErrorText))
    }


    // The only local check is for an empty string. A URL of only spaces is not empty, so it is
    // still sent.
    private fun addTorrentByUrl() {
        LogHelper.d("addTorrent")
        val url = etUrl.text.toString()
        if (url.isEmpty()) {
            ToastHelper.showToast(getString(R.string.activity_torrent_add_empty_url_string))
        } else {
            showLoading(R.string.activity_torrent_add_adding)
            TransmissionManager.addTorrentByUrl(url,
                    TransmissionManager.getDirectoryForSaveFromPath(tvDirectory.text.toString()))
        }
    }


    // Matches the picker result in onActivityResult to this request.
    private val OPEN_TORRENT_REQUEST_CODE = 1
    private fun startChooseFile() {
        LogHelper.d("startChooseFile")
        // Runtime permission requests exist only from Android M onward. On earlier versions the
        // permission is granted at install time, so the picker opens straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            LogHelper.d("request READ_EXTERNAL_STORAGE")
            requestPermissions(arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE), Consts.PERMISSIONS_REQUEST_CODE_READ_EXTERNAL_STORAGE)
        } else {
            onFileChoose()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        LogHelper.d("onRequestPermissionsResult $requestCode ${grantResults.firstOrNull()} ${PackageManager.PERMISSION_GRANTED}")
        // Only a granted first result opens the picker. A denial, or an empty result array from a
        // cancelled request, does nothing.
        if (requestCode == Consts.PERMISSIONS_REQUEST_CODE_READ_EXTERNAL_STORAGE && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            onFileChoose()
        }
    }

    private fun onFileChoose() {
        LogHelper.d("onFileChoose")
        // From KitKat onward the document picker is used. Older versions wrap ACTION_GET_CONTENT
        // in a chooser. Both accept any MIME type, so whether the file is a valid torrent is
        // decided by addTorrentByFilename.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.type = "*/*"
            startActivityForResult(intent, OPEN_TORRENT_REQUEST_CODE)
        } else {
            var intent = Intent()
            intent.type = "*/*"
            intent.action = Intent.ACTION_GET_CONTENT
            intent = Intent.createChooser(intent, getString(R.string.activity_torrent_add_chooser_title))
            startActivityForResult(intent, OPEN_TORRENT_REQUEST_CODE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled pick or a missing data intent is ignored, and no loading indicator is shown
        // in that case.
        if (requestCode == OPEN_TORRENT_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            LogHelper.d(data.data.toString())
            addTorrentByFileUri(data.data)
        }
    }
}

/*
 * Shows the Transmission settings returned by TransmissionManager in an editable form and sends
 * the edited values back. The form is hidden behind a loading indicator until
 * GetTorrentsSettingsEvent arrives. The values are then filled in, and only after that are change
 * listeners attached, so filling the form is not reported as a user edit. saveData builds a fresh
 * settings object from the form and sends it only if both port fields parse as integers.
 */
package com.beldebex.remote.ui.transmission

import android.os.Bundle
import android.view.View
import android.widget.Toast

import com.beldebex.api.helpers.logging.LogHelper
import com.beldebex.remote.R
import com.beldebex.remote.helpers.DataChangedListenerHelper
import com.beldebex.remote.helpers.LayoutHelper
import com.beldebex.remote.transmission.TransmissionManager
import com.beldebex.remote.transmission.events.GetTorrentsSettingsEvent
import com.beldebex.remote.transmission.models.TransmissionSettings
import com.beldebex.remote.ui.BaseActivityWithSaveLogic
import com.beldebex.remote.ui.widgets.SelectTransmissionStorageDialog
import kotlinx.android.synthetic.main.activity_torrent_settings.*

class TorrentSettingsActivity : BaseActivityWithSaveLogic() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_torrent_settings)

        // INVISIBLE keeps the layout in place but hides the empty form until the settings event
        // makes it visible.
        vsvTorrentSettingsContainer.visibility = View.INVISIBLE
        showDefaultLoading()
        TransmissionManager.getTorrentsSettings()

        btnSelectDirectory.setOnClickListener {
            val dialog = SelectTransmissionStorageDialog
                    .newInstance(object : SelectTransmissionStorageDialog.OnSelectDirectory {
                        override fun onSelect(path: String?) {
                            etDirectory.setText(path)
                        }

                    })
            dialog.setPath(etDirectory.text.toString()).show(fragmentManager, "transmission storage")
        }
    }

    // Called at the end of updateUi, after the fields already hold the loaded values.
    fun addOnChangeListeners() {
        DataChangedListenerHelper.addListenerToChange(this@TorrentSettingsActivity, cbEnableTorrents)
        DataChangedListenerHelper.addListenerToChange(this@TorrentSettingsActivity, etIncomingPort)
        DataChangedListenerHelper.addListenerToChange(this@TorrentSettingsActivity, etWebadminPort)
        DataChangedListenerHelper.addListenerToChange(this@TorrentSettingsActivity, cbAllowAccessFromInternet)
        DataChangedListenerHelper.addListenerToChange(this@TorrentSettingsActivity, etDirectory)
        DataChangedListenerHelper.addListenerToChange(this@TorrentSettingsActivity, btnSelectDirectory)
    }

    fun onEventMainThread(event: GetTorrentsSettingsEvent) {
        LogHelper.d("onEventMainThread GetTorrentsSettingsEvent ")
        updateUi(event.settings)
        vsvTorrentSettingsContainer.visibility = View.VISIBLE
        hideLoading()
    }

    private fun updateUi(settings: TransmissionSettings) {
        // Null values become an unchecked box or an empty field. A null port, for example, shows
        // as empty text, and saveData would then flag it.
        cbEnableTorrents.isChecked = settings.isEnable ?: false
        etIncomingPort.setText((settings.incomingPort ?: "").toString())
        etWebadminPort.setText((settings.webadminPort ?: "").toString())
        cbAllowAccessFromInternet.isChecked = settings.isAllowAccessFromInternet ?: false
        etDirectory.setText(settings.directory ?: "")

        addOnChangeListeners()
    }

    // Both ports are parsed and marked before the decision is made, so one save pass updates the
    // error icons for both fields. For example, with "51413" and "abc", the first icon is hidden,
    // the second is shown, and the toast appears with nothing sent.
    override fun saveData() {
        val settings = com.beldebex.remote.transmission.models.TransmissionSettings()

        settings.isEnable = cbEnableTorrents.isChecked

        var correctData = true

        try {
            // An empty field also throws NumberFormatException and so ends up null, the same as
            // non-numeric text.
            settings.incomingPort = Integer.parseInt(etIncomingPort.text.toString())
        } catch (e: NumberFormatException) {
            settings.incomingPort = null
        }

        if (settings.incomingPort == null) {
            LayoutHelper.showErrorIcon(etIncomingPort)
            correctData = false
        } else {
            LayoutHelper.hideErrorIcon(etIncomingPort)
        }

        try {
            settings.webadminPort = Integer.parseInt(etWebadminPort.text.toString())
        } catch (e: NumberFormatException) {
            settings.webadminPort = null
        }

        if (settings.webadminPort == null) {
            LayoutHelper.showErrorIcon(etWebadminPort)
            correctData = false
        } else {
            LayoutHelper.hideErrorIcon(etWebadminPort)
        }

        settings.isAllowAccessFromInternet = cbAllowAccessFromInternet.isChecked
        // The same directory text is stored in both directory fields of the settings object.
        settings.directory = etDirectory.text.toString()
        settings.directoryToDownload = etDirectory.text.toString()

        if (correctData) {
            TransmissionManager.setTorrentsSettings(settings)
        } else {
            Toast.makeText(this, R.string.wrong_manual_network_data, Toast.LENGTH_SHORT)
                    .show()
        }
    }
}

/*
 * Screen for editing one Wi-Fi network, chosen by the wifiNetworkType intent extra. onCreate asks
 * WifiNetworkManager for the network's data and keeps the form invisible. When a
 * WifiNetworkDataUpdatedEvent arrives, updateUi copies the WifiNetworkInfo stored for wifiType
 * into the widgets, wires the channel spinner to the width spinner and rescan row through
 * setWidths and setRescan, and only then attaches change listeners. saveData reads the widgets
 * back into that same object, validates SSID and password, and calls WifiNetworkManager.config.
 * The loading indicator it shows is cleared on WifiNetworkConfiguredEvent.
 */
package com.beldebex.remote.ui.network;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beldebex.api.ConnectAPI;
import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.R;
import com.beldebex.remote.helpers.DataChangedListenerHelper;
import com.beldebex.remote.managers.network.WifiNetworkManager;
import com.beldebex.remote.managers.network.events.WifiNetworkConfiguredEvent;
import com.beldebex.remote.managers.network.events.WifiNetworkDataUpdatedEvent;
import com.beldebex.remote.managers.network.events.WpsStartedEvent;
import com.beldebex.remote.managers.network.models.WifiNetworkInfo;
import com.beldebex.remote.ui.BaseActivityWithSaveLogic;
import com.beldebex.remote.ui.widgets.VerticalScrollView;

import java.util.List;

public class WifiNetworkConfigActivity extends BaseActivityWithSaveLogic {

    @InjectView(R.id.srlWifiNetworkContainer)
    VerticalScrollView srlWifiNetworkContainer;
    @InjectView(R.id.swIsEnabled)
    Switch swIsEnabled;
    @InjectView(R.id.tvSsidTitle)
    TextView tvSsidTitle;
    @InjectView(R.id.etSsid)
    EditText etSsid;
    @InjectView(R.id.spSecurityType)
    Spinner spSecurityType;
    @InjectView(R.id.llPassword)
    ViewGroup llPassword;
    @InjectView(R.id.tvPasswordTitle)
    TextView tvPasswordTitle;
    @InjectView(R.id.etPassword)
    EditText etPassword;
    @InjectView(R.id.spMode)
    Spinner spMode;
    @InjectView(R.id.spChannelNumber)
    Spinner spChannelNumber;
    @InjectView(R.id.spChannelWidth)
    Spinner spChannelWidth;
    @InjectView(R.id.rgPowerLevel)
    RadioGroup rgPowerLevel;
    @InjectView(R.id.swEnableWmm)
    Switch swEnableWmm;
    @InjectView(R.id.swIsEnableWifiBroadcasting)
    Switch swIsEnableWifiBroadcasting;
    @InjectView(R.id.swEnableWps)
    Switch swEnableWps;
    @InjectView(R.id.llRunWps)
    ViewGroup llRunWps;
    @InjectView(R.id.llCurrentChannel)
    LinearLayout llCurrentChannel;
    @InjectView(R.id.tvCurrentChannel)
    TextView tvCurrentChannel;
    @InjectView(R.id.llChannelRescan)
    ViewGroup llChannelRescan;
    @InjectView(R.id.spChannelRescan)
    Spinner spChannelRescan;

    /**
     * Set once in onCreate and used as the key for every getWifiNetwork lookup and manager call on
     * this screen.
     */
    WifiNetworkInfo.WifiType wifiType;
    /**
     * Holds the width options currently shown in spChannelWidth, in the same order, so saveData
     * can turn a spinner position back into a width; it is null until setWidths first runs.
     */
    private List<WifiNetworkInfo.WifiNetworkChannelWidth> currentAvailableWidths;
    /**
     * The last fixed channel picked in the channel spinner. It is passed to getAvailableWidths
     * before being replaced, so the previous choice takes part in computing the next width list.
     */
    private WifiNetworkInfo.WifiChannel currentSelectedChannel = null;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wifi_network_config);

        ButterKnife.inject(this);

        showDefaultLoading();

        // The extra holds a WifiType ordinal; without it the Wifi2Network type is used.
        wifiType = WifiNetworkInfo.WifiType.fromOrdinal(getIntent().getIntExtra("wifiNetworkType", WifiNetworkInfo.WifiType.Wifi2Network.ordinal()));

        // Only the two listed types set a title; any other type keeps the default one.
        switch (wifiType){
            case Wifi2Network:
                setTitle(R.string.left_menu_wifi2_text);
                break;
            case Wifi5Network:
                setTitle(R.string.left_menu_wifi5_text);
                break;
        }

        // Nothing is filled in here; the form is populated and made visible only by updateUi,
        // which the WifiNetworkDataUpdatedEvent handler calls.
        WifiNetworkManager.getWifiInfo(wifiType);

        srlWifiNetworkContainer.setVisibility(View.INVISIBLE);

        spSecurityType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
                // Spinner positions are read as WifiNetworkSecurity ordinals here, in saveData and
                // in updateUi, so the spinner entries must stay in enum order. Only OPEN hides the
                // password row.
                switch (WifiNetworkInfo.WifiNetworkSecurity.fromOrdinal(position)) {
                    case OPEN:
                        llPassword.setVisibility(View.GONE);
                        break;
                    default:
                        llPassword.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent) {
            }
        });

        etSsid.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View v, final boolean hasFocus) {
                // Colours the caption azure while its field has focus and warm grey otherwise; the
                // password field below does the same.
                tvSsidTitle.setTextColor((hasFocus) ? getResources().getColor(R.color.zy_azure) : getResources().getColor(R.color.zy_warm_grey));
            }
        });

        etPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View v, final boolean hasFocus) {
                tvPasswordTitle.setTextColor((hasFocus) ? getResources().getColor(R.color.zy_azure) : getResources().getColor(R.color.zy_warm_grey));
            }
        });

    }

    /**
     * Called at the end of updateUi, after every widget holds its stored value, so the
     * programmatic changes made while filling the form happen before these listeners exist.
     */
    public void addOnChangeListeners() {
        DataChangedListenerHelper.addListenerToChange(this, swIsEnabled);
        DataChangedListenerHelper.addListenerToChange(this, etSsid);
        DataChangedListenerHelper.addListenerToChange(this, spSecurityType);
        DataChangedListenerHelper.addListenerToChange(this, etPassword);
        DataChangedListenerHelper.addListenerToChange(this, spMode);
        DataChangedListenerHelper.addListenerToChange(this, spChannelNumber);
        DataChangedListenerHelper.addListenerToChange(this, spChannelWidth);
        DataChangedListenerHelper.addListenerToChange(this, spChannelRescan);
        DataChangedListenerHelper.addListenerToChange(this, rgPowerLevel);
        DataChangedListenerHelper.addListenerToChange(this, swEnableWmm);
        DataChangedListenerHelper.addListenerToChange(this, swEnableWps);
        DataChangedListenerHelper.addListenerToChange(this, swIsEnableWifiBroadcasting);
    }

    @Override
    public void saveData() {
        LogHelper.d("saveData");

        Boolean showLoading = true;
        // Values are written straight onto the object stored for wifiType; config below is given
        // only the type.
        final WifiNetworkInfo wifiNetworkInfo = WifiNetworkInfo.getWifiNetwork(wifiType);

        // This is assigned before the SSID check, so an early return still leaves this field
        // changed on the stored object.
        wifiNetworkInfo.isEnabled = swIsEnabled.isChecked();

        final String ssid = etSsid.getText().toString();

        // An empty SSID stops the save with a toast; no loading indicator is shown and config is
        // not called.
        if (ssid.length() == 0) {
            Toast.makeText(this, R.string.activity_guest_network_config_empty_ssid, Toast.LENGTH_LONG).show();
            return;
        }

        wifiNetworkInfo.ssid = ssid;

        // The switch shows broadcasting, so the stored hidden flag is its inverse.
        wifiNetworkInfo.isSsidHidden = !swIsEnableWifiBroadcasting.isChecked();

        final String password = etPassword.getText().toString();

        wifiNetworkInfo.security = WifiNetworkInfo.WifiNetworkSecurity.fromOrdinal(spSecurityType.getSelectedItemPosition());

        // Only the three WPA variants use the password, and for them fewer than 8 characters
        // aborts the save with a toast. For any other security type the password field is not
        // copied at all.
        if (wifiNetworkInfo.security == WifiNetworkInfo.WifiNetworkSecurity.WPA ||
                wifiNetworkInfo.security == WifiNetworkInfo.WifiNetworkSecurity.WPA2 ||
                wifiNetworkInfo.security == WifiNetworkInfo.WifiNetworkSecurity.WPA_WPA2) {

            if (password.length() < 8) {
                showLoading = false;
                Toast.makeText(this, R.string.activity_guest_network_config_small_password, Toast.LENGTH_LONG).show();
                return;
            } else {
                wifiNetworkInfo.password = password;
            }
        }

        // Mode entries start with the six characters 802.11, which are dropped before storing; for
        // example, 802.11bgn becomes BGN. With no selection, the first mode for this network type
        // is used.
        String mode = (String) spMode.getSelectedItem();
        if (mode == null) mode = getWifiModes()[0];
        wifiNetworkInfo.mode = mode.substring(6).toUpperCase();

        // Position 0 is the automatic-channel entry added by updateUi and is stored as 0. The
        // other entries are channel numbers as text; for example, with channels 1, 6 and 11,
        // position 2 holds "6" and stores 6.
        if (spChannelNumber.getSelectedItemPosition() == 0 || spChannelNumber.getSelectedItem() == null) {
            wifiNetworkInfo.selectedChannelNumber = 0;
        } else {
            wifiNetworkInfo.selectedChannelNumber = Integer.valueOf((String) spChannelNumber.getSelectedItem());
        }

        // setWidths filled spChannelWidth from this same list, so the spinner position indexes it
        // directly. If setWidths has never run, the stored width is left as it was.
        if (currentAvailableWidths != null) {
            wifiNetworkInfo.width = currentAvailableWidths.get(spChannelWidth.getSelectedItemPosition());
        }

        Integer power = 0;
        // Maps the checked radio button to a percentage; if none is checked, or the id is not one
        // of the five, power is saved as 0.
        switch (rgPowerLevel.getCheckedRadioButtonId()) {
            case R.id.rbPower10:
                power = 10;
                break;
            case R.id.rbPower25:
                power = 25;
                break;
            case R.id.rbPower50:
                power = 50;
                break;
            case R.id.rbPower75:
                power = 75;
                break;
            case R.id.rbPower100:
                power = 100;
                break;
        }
        wifiNetworkInfo.power = power;

        wifiNetworkInfo.isWmmEnabled = swEnableWmm.isChecked();

        wifiNetworkInfo.isWpsEnabled = swEnableWps.isChecked();

        // The rescan setting is read even when its row is hidden because a fixed channel is
        // chosen.
        wifiNetworkInfo.wifiRescan = WifiNetworkInfo.WifiRescan.getByOrdinal(spChannelRescan.getSelectedItemPosition());

        // The WifiNetworkConfiguredEvent handler hides this indicator again.
        if (showLoading)
            showDefaultLoading();

        WifiNetworkManager.config(wifiType);
    }

    /**
     * Copies the stored data for wifiType into every widget, rebuilding the mode, channel and
     * width lists, then reveals the form and attaches change listeners. It runs again for each
     * WifiNetworkDataUpdatedEvent, refilling the whole form.
     */
    private void updateUi() {
        LogHelper.d("updateUi");
        final WifiNetworkInfo wifiNetworkInfo = WifiNetworkInfo.getWifiNetwork(wifiType);

        // The mode list is rebuilt on every call because it depends on wifiType and on the
        // network's isAutoSupportVht80 flag.
        spMode.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, getWifiModes()));

        swIsEnabled.setChecked(wifiNetworkInfo.isEnabled);

        // A null or empty SSID is replaced by a fixed default name.
        if (wifiNetworkInfo.ssid != null && wifiNetworkInfo.ssid.length() > 0) {
            etSsid.setText(wifiNetworkInfo.ssid);
        } else {
            etSsid.setText("Keenetic");
        }

        // A null hidden flag counts as broadcasting.
        if (wifiNetworkInfo.isSsidHidden != null && wifiNetworkInfo.isSsidHidden) {
            swIsEnableWifiBroadcasting.setChecked(false);
        } else {
            swIsEnableWifiBroadcasting.setChecked(true);
        }

        // The security ordinal doubles as the spinner position. The password row is set directly
        // as well, in the same way as the listener in onCreate.
        spSecurityType.setSelection(wifiNetworkInfo.security.ordinal(), false);

        switch (wifiNetworkInfo.security) {
            case OPEN:
                llPassword.setVisibility(View.GONE);
                break;
            default:
                llPassword.setVisibility(View.VISIBLE);
                break;
        }

        if (wifiNetworkInfo.password != null && wifiNetworkInfo.password.length() > 0) {
            etPassword.setText(wifiNetworkInfo.password);
        } else {
            etPassword.setText("");
        }

        // Selects the entry whose text after the 802.11 prefix equals the stored mode, ignoring
        // case; for example, a stored bgn on Wifi2Network selects index 0. With no match, index 0
        // is used; a null mode leaves the spinner untouched.
        if (wifiNetworkInfo.mode != null) {
            LogHelper.d("Mode: " + wifiNetworkInfo.mode);
            LogHelper.d("Current: " + ConnectAPI.getCurrentDevice().getDeviceName() + " " + ConnectAPI.getCurrentDevice().getHwid() + " " + ConnectAPI.getCurrentDevice().isNewDevice());
            Integer position = 0;
            final String[] wifiModes = getWifiModes();
            for (int i = 0; i < wifiModes.length; i++) {
                if (wifiModes[i].substring(6).toLowerCase().equals(wifiNetworkInfo.mode.toLowerCase())) {
                    position = i;
                    break;
                }
            }
            spMode.setSelection(position, false);
        }

        Integer channelPosition = 0;
        // The channel list is one automatic entry followed by the stored channels, so spinner
        // position i + 1 stands for channels[i]. The stored selectedChannelNumber picks its
        // position; with no match, the automatic entry stays selected.
        if (wifiNetworkInfo.channels != null) {
            LogHelper.d("Channels: " + wifiNetworkInfo.channels.length);
            final String[] channels = new String[wifiNetworkInfo.channels.length + 1];
            channels[0] = getResources().getString(R.string.activity_wifi_network_channel_auto);
            for (int i = 0; i < wifiNetworkInfo.channels.length; i++) {
                channels[i + 1] = String.valueOf(wifiNetworkInfo.channels[i].number);

                if (wifiNetworkInfo.selectedChannelNumber != null &&
                        wifiNetworkInfo.selectedChannelNumber.equals(wifiNetworkInfo.channels[i].number)) {
                    channelPosition = i + 1;
                }
            }

            final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, channels);
            spChannelNumber.setAdapter(adapter);

            spChannelNumber.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
                    LogHelper.v("On channel item selected: " + position);

                    // For the automatic entry, every width for this network type is offered and
                    // the rescan row shows the stored value. A fixed channel offers only its own
                    // widths, is remembered in currentSelectedChannel and hides the rescan row.
                    if (position == 0) {
                        setWidths(wifiNetworkInfo.getAllWidthsByWifiType(wifiType));
                        setRescan(wifiNetworkInfo.wifiRescan);
                    } else {
                        // This call receives the channel chosen before this one, so
                        // currentSelectedChannel is updated only after it.
                        final List<WifiNetworkInfo.WifiNetworkChannelWidth> widths = wifiNetworkInfo.channels[position - 1].getAvailableWidths(currentSelectedChannel, wifiType);
                        setWidths(widths);
                        currentSelectedChannel = wifiNetworkInfo.channels[position - 1];
                        setRescan(null);
                    }

                }

                @Override
                public void onNothingSelected(final AdapterView<?> parent) {
                }
            });

            // The width list is built only inside the listener above, so the width spinner is
            // filled when the listener fires for this selection.
            spChannelNumber.setSelection(channelPosition, false);
        }

        // The current-channel row is shown only when the stored data has a current channel.
        if (wifiNetworkInfo.currentChannel == null) {
            llCurrentChannel.setVisibility(View.GONE);
        } else {
            LogHelper.d("Current channel: " + wifiNetworkInfo.currentChannel);
            llCurrentChannel.setVisibility(View.VISIBLE);
            tvCurrentChannel.setText(String.valueOf(wifiNetworkInfo.currentChannel));
        }

        // rbPower100 is the fallback for a power outside the five known values; when power is
        // null, the group is left as it is.
        Integer id = R.id.rbPower100;
        if (wifiNetworkInfo.power != null) {
            switch (wifiNetworkInfo.power) {
                case 10:
                    id = R.id.rbPower10;
                    break;
                case 25:
                    id = R.id.rbPower25;
                    break;
                case 50:
                    id = R.id.rbPower50;
                    break;
                case 75:
                    id = R.id.rbPower75;
                    break;
                case 100:
                    id = R.id.rbPower100;
                    break;
            }
            rgPowerLevel.check(id);
        }

        if (wifiNetworkInfo.isWmmEnabled != null && wifiNetworkInfo.isWmmEnabled) {
            swEnableWmm.setChecked(true);
        } else {
            swEnableWmm.setChecked(false);
        }

        // The listener is attached before setChecked below so that toggles show or hide llRunWps.
        // Visibility is also set directly because setChecked notifies only when the state changes.
        swEnableWps.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                llRunWps.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });

        if (wifiNetworkInfo.isWpsEnabled != null && wifiNetworkInfo.isWpsEnabled) {
            llRunWps.setVisibility(View.VISIBLE);
            swEnableWps.setChecked(true);
        } else {
            llRunWps.setVisibility(View.GONE);
            swEnableWps.setChecked(false);
        }

        llRunWps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Starts WPS for the access point named in the stored data.
                WifiNetworkManager.runWps(wifiNetworkInfo.accessPointName);
            }
        });

        hideLoading();
        srlWifiNetworkContainer.setVisibility(View.VISIBLE);
        addOnChangeListeners();
    }

    /**
     * A null value means a fixed channel is chosen, as set by the channel listener; otherwise the
     * row is shown at the position the WifiRescan value reports.
     */
    private void setRescan(@Nullable final WifiNetworkInfo.WifiRescan rescan) {
        if (rescan == null) {
            llChannelRescan.setVisibility(View.GONE);
        } else {
            llChannelRescan.setVisibility(View.VISIBLE);
            spChannelRescan.setSelection(rescan.getPosition());
        }
    }

    /**
     * Replaces the width entries and picks a selection: on the first fill the stored width, later
     * the previous position if it still exists, otherwise the last entry. For example, if position
     * 2 was selected and the new list has two widths, position 1 is selected.
     */
    private void setWidths(final List<WifiNetworkInfo.WifiNetworkChannelWidth> widths) {
        currentAvailableWidths = widths;
        final String[] widthsAsStrings = new String[widths.size()];
        for (int i = 0; i < widths.size(); i++) {
            widthsAsStrings[i] = widths.get(i).toStringForDisplay();
        }
        // The selection is read before setAdapter replaces the entries; -1 means the spinner had
        // no selection yet.
        final int selectedWidthPos = spChannelWidth.getSelectedItemPosition();

        spChannelWidth.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, widthsAsStrings));

        LogHelper.d("SelectedWidthPos: " + selectedWidthPos);
        if (WifiNetworkInfo.getWifiNetwork(wifiType).width != null) {
            LogHelper.d("SelectedWidth: " + WifiNetworkInfo.getWifiNetwork(wifiType).width + " " + WifiNetworkInfo.getWifiNetwork(wifiType).width.toInt());
        }

        // -1: nothing was selected yet
        if (selectedWidthPos == -1) {
            // On first fill the stored width is looked up in the new list, else an option of the
            // same bandwidth (toInt) is taken. Without a stored width, or when its bandwidth is not
            // offered, the last option is chosen.
            final WifiNetworkInfo.WifiNetworkChannelWidth storedWidth = WifiNetworkInfo.getWifiNetwork(wifiType).width;
            // For example, with widths whose toInt values are 20, 40 and 80, and a stored width
            // that equals none of them but has toInt 40, the loop stops at index 1.
            int storedWidthPos = widths.indexOf(storedWidth);
            for (int i = 0; storedWidthPos == -1 && storedWidth != null && i < widths.size(); i++)
                if (widths.get(i).toInt() == storedWidth.toInt())
                    storedWidthPos = i;
            if (storedWidthPos != -1)
                spChannelWidth.setSelection(storedWidthPos, false);
            else {
                spChannelWidth.setSelection(widthsAsStrings.length - 1);
            }
        } else if (selectedWidthPos < widthsAsStrings.length) {
            // The previous position is kept only while it exists in the new list; a shorter list
            // falls through to its last entry.
            spChannelWidth.setSelection(selectedWidthPos);
        } else {
            spChannelWidth.setSelection(widthsAsStrings.length - 1);
        }
    }

    /**
     * Every entry starts with the six characters 802.11, which saveData and updateUi remove with
     * substring(6). Wifi5Network gets the four-entry list when isAutoSupportVht80 is set and the
     * two-entry list otherwise; any other type gets the five-entry list.
     */
    private String[] getWifiModes() {
        final String[] wifi2Modes = {"802.11bgn", "802.11gn", "802.11bg", "802.11b", "802.11n"};
        final String[] wifi5Modes = {"802.11a", "802.11an"};
        final String[] wifi5ModesVht = {"802.11a", "802.11an", "802.11n+ac", "802.11an+ac"};
        String[] modes = wifi2Modes;
        if (wifiType == WifiNetworkInfo.WifiType.Wifi5Network)
            modes = WifiNetworkInfo.getWifiNetwork(wifiType).isAutoSupportVht80 ? wifi5ModesVht : wifi5Modes;

        return modes;
    }

    /**
     * Chooses the toast text: a null error code means WPS started, two known codes get specific
     * messages, and any other code gets the generic WPS error.
     */
    public void onEventMainThread(final WpsStartedEvent event) {
        LogHelper.d("onEventMainThread WpsStartedEvent errorCode: " + event.errorCode);

        int toastMessageResId = R.string.activity_wifi_network_config_wps_default_error_toast;

        if (event.errorCode == null) {
            toastMessageResId = R.string.activity_wifi_network_config_wps_started_toast;
        } else {
            switch (event.errorCode) {
                // WPS: Wi-Fi is off
                case 9044298:
                    toastMessageResId = R.string.activity_wifi_network_config_wps_wifi_disabled_toast;
                    break;
                // WPS: security is off
                case 9044308:
                    toastMessageResId = R.string.activity_wifi_network_config_wps_security_disabled_toast;
                    break;
            }
        }

        Toast.makeText(this, toastMessageResId, Toast.LENGTH_LONG).show();
    }

    /**
     * This is the only caller of updateUi in this class.
     */
    public void onEventMainThread(final WifiNetworkDataUpdatedEvent event) {
        LogHelper.d("onEventMainThread WifiNetworkDataUpdatedEvent");
        updateUi();
    }

    /**
     * Ends the save started in saveData by confirming it and hiding the loading indicator shown
     * there.
     */
    public void onEventMainThread(final WifiNetworkConfiguredEvent event) {
        LogHelper.d("onEventMainThread WifiNetworkConfiguredEvent");
        Toast.makeText(this, R.string.activity_wifi_network_config_configured, Toast.LENGTH_LONG).show();
        hideLoading();
    }
}

/*
 * Edits an existing Wi-Fi station profile for one band, or creates a new one, through a
 * manual-settings form. onCreate picks the band, asks a manager for data and shows a loading
 * state. A later event then fills the form, from the stored profile in setWispData or from the
 * band's current network info in updateUi; the handler reveals the form and attaches change
 * tracking. Listeners keep dependent parts in step: the security type shows or hides the password
 * row, the auto switches hide the manual IP and DNS parts, and the channel spinner rebuilds the
 * width spinner through setWidths. SSID, security and password can also come from a picked network
 * or a scanned QR code. saveData copies the form into a profile, checks it field by field, and
 * saves only when every check passes.
 */
package com.beldebex.remote.ui.internet.manualSettings;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.R;
import com.beldebex.remote.helpers.AnalyticsHelper;
import com.beldebex.remote.helpers.DataChangedListenerHelper;
import com.beldebex.remote.helpers.ErrorHelper;
import com.beldebex.remote.helpers.InternetManagerProfileHelper;
import com.beldebex.remote.helpers.LayoutHelper;
import com.beldebex.remote.helpers.QrCodeHelper;
import com.beldebex.remote.helpers.ValidationHelper;
import com.beldebex.remote.managers.internet.InternetManager;
import com.beldebex.remote.managers.internet.events.InterfaceDetailInfoUpdatedEvent;
import com.beldebex.remote.managers.internet.models.AvailableWispNetwork;
import com.beldebex.remote.managers.internet.models.profiles.InternetManagerProfile;
import com.beldebex.remote.managers.internet.models.profiles.WispManagerProfile;
import com.beldebex.remote.managers.network.WifiNetworkManager;
import com.beldebex.remote.managers.network.events.WifiNetworkDataUpdatedEvent;
import com.beldebex.remote.managers.network.models.WifiNetworkInfo;
import com.beldebex.remote.others.Consts;
import com.beldebex.remote.ui.internet.InterfacesListActivity;
import com.beldebex.remote.ui.widgets.VerticalScrollView;
import com.beldebex.remote.ui.widgets.WispNetworksWidget;

import java.util.List;

/**
 * Активити для wisp канала wifi
 */
public class WispActivity extends BaseManualSettingsActivity {
    @InjectView(R.id.wifiContainer) VerticalScrollView vgWifiContainer;

    @InjectView(R.id.etInterfaceDescription)    EditText etInterfaceDescription;
    @InjectView(R.id.swIsActive)                Switch swIsActive;
    @InjectView(R.id.swIsUsedForInternet)       Switch swIsUsedForInternet;

    @InjectView(R.id.etSsid)                EditText etSsid;
    @InjectView(R.id.btnBrowseNetwork)      Button btnBrowseNetwork;
    @InjectView(R.id.btnQrCodeScan)         Button btnQrCodeScan;

    @InjectView(R.id.spSecurityType)        Spinner spSecurityType;
    @InjectView(R.id.llPassword)            ViewGroup llPassword;
    @InjectView(R.id.etPassword)            EditText etPassword;

    @InjectView(R.id.spChannelNumber)       Spinner spChannelNumber;
    @InjectView(R.id.spChannelWidth)        Spinner spChannelWidth;

    @InjectView(R.id.swIpIsAutoSettings)    Switch swIpIsAutoSettings;
    @InjectView(R.id.llManualPart)          LinearLayout llManualPart;
    @InjectView(R.id.etIpAddress)           EditText etIpaddress;
    @InjectView(R.id.etMask)                EditText etMask;
    @InjectView(R.id.etGateway)             EditText etGateway;

    @InjectView(R.id.swIsAutoDns)           Switch swIsAutoDns;
    @InjectView(R.id.llDNSPart)             LinearLayout llDNSPart;
    @InjectView(R.id.etDns1)                EditText etDns1;
    @InjectView(R.id.etDns2)                EditText etDns2;

    /**
     * The band being configured, fixed in onCreate. It selects the title, the channel list, the
     * width lists, the event name and, for a new profile, its interface name.
     */
    private WifiNetworkInfo.WifiType wifiType;
    /**
     * Null while creating a new profile. setWispData sets it, and saveData then writes the form
     * into this same object instead of a new one.
     */
    private WispManagerProfile profileForEdit;
    /**
     * The list behind the width spinner, replaced only by setWidths. Spinner positions map one to
     * one onto this list, which saveData relies on when it reads the width back.
     */
    private List<WifiNetworkInfo.WifiNetworkChannelWidth> currentAvailableWidths;
    /**
     * The channel most recently chosen in the channel spinner. It stays null until a concrete
     * channel is chosen and is not cleared when automatic is picked again.
     */
    private WifiNetworkInfo.WifiChannel currentSelectedChannel = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual_settings_wifi);
        ButterKnife.inject(this);

        // A profileName extra means an existing profile is being edited. Without it, a new profile
        // is created for the band passed as wifiNetworkType.
        String profileName = getIntent().getStringExtra("profileName");
        if (profileName != null) {
            // The band comes from the name prefix: a name starting with "WifiMaster0" gives
            // Wifi2Network, and every other name gives Wifi5Network.
            wifiType = profileName.startsWith("WifiMaster0") ? WifiNetworkInfo.WifiType.Wifi2Network : WifiNetworkInfo.WifiType.Wifi5Network;
            // This only requests the data. The form is filled later by the
            // InterfaceDetailInfoUpdatedEvent handler, so the container stays GONE until then.
            InternetManagerProfileHelper.getWispData(wifiType, (WispManagerProfile) InternetManagerProfile.getProfile(profileName));
            vgWifiContainer.setVisibility(View.GONE);
            showDefaultLoading();
        } else {
            // The caller must pass wifiNetworkType on this path, because the switch below and
            // every later step use wifiType.
            wifiType = (WifiNetworkInfo.WifiType) getIntent().getSerializableExtra("wifiNetworkType");
            WifiNetworkManager.getWifiInfo(wifiType);
            showDefaultLoading();
            // INVISIBLE keeps the container's space in the layout, unlike GONE on the edit path.
            // updateUi shows it once WifiNetworkDataUpdatedEvent arrives.
            vgWifiContainer.setVisibility(View.INVISIBLE);
        }

        LogHelper.d("Wisp " + wifiType);

        switch (wifiType) {
            case Wifi2Network:
                showTitle(getString(R.string.connecton_type_wisp2));
                break;
            case Wifi5Network:
                showTitle(getString(R.string.connecton_type_wisp5));
                break;
        }

        // Fills the width spinner with every width of the band before any data arrives, so
        // currentAvailableWidths is already set if saveData runs early.
        setWidths(WifiNetworkInfo.getWifiNetwork(wifiType).getAllWidthsByWifiType(wifiType));

        // Checked means automatic DNS, so the manual DNS part shows only while the switch is off.
        // setWispData turns it off when the profile has DNS values, and that also runs this
        // listener.
        swIsAutoDns.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked){
                    llDNSPart.setVisibility(View.VISIBLE);
                }
                else{
                    llDNSPart.setVisibility(View.GONE);
                }
            }
        });

        // The same rule applies to addressing: the manual IP, mask and gateway part is visible
        // only while automatic settings are off.
        swIpIsAutoSettings.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked){
                    llManualPart.setVisibility(View.VISIBLE);
                }
                else{
                    llManualPart.setVisibility(View.GONE);
                }
            }
        });

        spSecurityType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Spinner positions follow the WifiNetworkSecurity ordinals, the same mapping
                // setWispData uses when it selects by ordinal. Only OPEN hides the password row.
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
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        btnBrowseNetwork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a picker of available networks for this band. A choice copies its SSID,
                // channel and security into the form without changing the password.
                WispNetworksWidget.newInstance(wifiType, new WispNetworksWidget.OnWispNetworkSelectedListener() {
                    @Override
                    public void onWispNetworkSelect(AvailableWispNetwork wispNetwork) {
                        LogHelper.d("onWispNetworkSelect " + wispNetwork.ssid);
                        // The description is taken from the SSID only when it is empty, so text
                        // the user typed is kept.
                        if (etInterfaceDescription.getText().toString().length() == 0) {
                            etInterfaceDescription.setText(wispNetwork.ssid);
                        }
                        etSsid.setText(wispNetwork.ssid);
                        WifiNetworkInfo currWifi =WifiNetworkInfo.getWifiNetwork(wifiType);
                        if (currWifi.channels!=null){
                            // Position 0 is the automatic entry, so each match stores i + 1.
                            // Example: with channels 1, 6, 11 and a network on 6, the spinner goes
                            // to position 2. With no match, or a null channel, it goes to
                            // automatic, and if several entries match, the last one wins.
                            Integer selected = 0;
                            for (int i = 0; i < currWifi.channels.length; i++) {
                                if (wispNetwork.channel != null && wispNetwork.channel.equals(currWifi.channels[i].number)) {
                                    selected = i + 1;
                                }
                            }
                            spChannelNumber.setSelection(selected);
                        }

                        // Positions 0, 1 and 2 are the same fixed order saveData reads back. Any
                        // other security value leaves the spinner as it is.
                        switch (wispNetwork.security){
                            case OPEN:
                                spSecurityType.setSelection(0);
                                break;
                            case WPA:
                                spSecurityType.setSelection(1);
                                break;
                            case WPA2:
                                spSecurityType.setSelection(2);
                                break;
                        }

                    }
                }).show(getFragmentManager(), "wispNetworks");
            }
        });

        btnQrCodeScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Below Android 6.0 permissions are granted at install time, so the scan starts at
                // once. On newer versions a missing camera grant starts a request instead, and its
                // answer comes back through onRequestPermissionsResult.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    LogHelper.d("request CAMERA");
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, Consts.PERMISSIONS_REQUEST_CODE_CAMERA);
                }
                else{
                    startScanQrcodeActivity();
                }
            }
        });
    }

    public void onEventMainThread(InterfaceDetailInfoUpdatedEvent event) {
        // Handles InterfaceDetailInfoUpdatedEvent for the edit path. Updates for other interfaces
        // are ignored. On the new-profile path the profileName extra is null, so equals returns
        // false and nothing happens.
        LogHelper.d("onEventMainThread InterfaceDetailInfoUpdatedEvent "+event.interfaceName);
        // A profile no longer listed leaves the form hidden, as in the Ethernet editor.
        if (isVisible() && event.interfaceName.equals(getIntent().getStringExtra("profileName"))) {
            WispManagerProfile profile = (WispManagerProfile) InternetManagerProfile.getProfile(event.interfaceName);
            if (profile == null) return;
            setWispData(profile);
            vgWifiContainer.setVisibility(View.VISIBLE);
            hideLoading();
            // Change tracking is attached only after the fields hold the profile's values.
            addOnChangeListeners();
        }
    }

    /**
     * Copies a stored profile into every part of the form and remembers it as profileForEdit. It
     * then hands the profile on to initInfoPart.
     */
    private void setWispData(WispManagerProfile info) {
        LogHelper.d("setWispData");
        profileForEdit = info;
        etInterfaceDescription.setText(info.description);
        swIsActive.setChecked(info.isActive);
        swIsUsedForInternet.setChecked(info.isUsedForInternet);

        if (info.ssid != null) {
            etSsid.setText(info.ssid);
        }
        // Selecting by ordinal needs the spinner entries in enum order. The visibility switch
        // below sets the password row directly rather than waiting for the security listener.
        spSecurityType.setSelection(info.security.ordinal());
        switch (info.security) {
            case OPEN:
                llPassword.setVisibility(View.GONE);
                break;
            default:
                llPassword.setVisibility(View.VISIBLE);
                break;
        }
        if (info.password!= null) {
            etPassword.setText(info.password);
        }
        final WifiNetworkInfo currentNetworkInfo = WifiNetworkInfo.getWifiNetwork(wifiType);
        // The channel spinner list is built as automatic plus each channel number. Example: with
        // channels 1, 6, 11 and info.channel 11, the list is [auto, "1", "6", "11"] and the index
        // becomes 3. With no match the index stays 0, and with no channel list the spinner is left
        // untouched.
        Integer selectedChannelIndex = 0;
        if (currentNetworkInfo.channels != null) {
            LogHelper.d("Channels: " + currentNetworkInfo.channels.length);
            final String[] channels = new String[1 + currentNetworkInfo.channels.length];
            channels[0] = getResources().getString(R.string.activity_wifi_network_channel_auto);
            int i = 0;
            while (i < currentNetworkInfo.channels.length) {
                channels[i+1] = String.valueOf(currentNetworkInfo.channels[i].number);
                if (info.channel != null && info.channel.equals(currentNetworkInfo.channels[i].number)) {
                    selectedChannelIndex = i + 1;
                }
                i++;
            }
            final ArrayAdapter<String> channelsAdapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_dropdown_item, channels);
            spChannelNumber.setAdapter(channelsAdapter);
            // Position 0 offers every width of the band. A concrete channel is asked for its
            // widths given the previously chosen channel, and only after that call is
            // currentSelectedChannel replaced, so the call still sees the prior choice.
            spChannelNumber.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    LogHelper.v("On channel item selected: " + position);
                    if (position == 0) {
                        setWidths(currentNetworkInfo.getAllWidthsByWifiType(wifiType));
                    } else {
                        List<WifiNetworkInfo.WifiNetworkChannelWidth> widths = currentNetworkInfo.channels[position - 1]
                                .getAvailableWidths(currentSelectedChannel, wifiType);
                        setWidths(widths);
                        currentSelectedChannel = currentNetworkInfo.channels[position - 1];
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
            // Passing false turns off the selection animation. The index is the profile's channel,
            // or automatic when no channel matched.
            spChannelNumber.setSelection(selectedChannelIndex, false);
        }
        // Manual addressing is switched on only when the profile has a non-empty IP, and the mask
        // and gateway are copied along with it. Otherwise the switch keeps its layout state.
        if (info.ip != null && info.ip.length() > 0) {
            swIpIsAutoSettings.setChecked(false);
            etIpaddress.setText(info.ip);
            etMask.setText(info.mask);
            etGateway.setText(info.gateway);
        }
        // A non-empty value in either DNS field turns automatic DNS off. Each field is then copied
        // on its own, so a profile with only dns2 leaves etDns1 as it was.
        if (info.dns1!=null && info.dns1.length()>0 || info.dns2!=null && info.dns2.length()>0){
            swIsAutoDns.setChecked(false);
            if (info.dns1!=null) {
                etDns1.setText(info.dns1);
            }
            if (info.dns2!=null) {
                etDns2.setText(info.dns2);
            }
        }
        // The width spinner is rebuilt for the whole band, and then the profile's width is
        // selected using toInt() as the spinner index. This comes after the channel setup, so it
        // decides the final width selection at this point.
        setWidths(WifiNetworkInfo.getWifiNetwork(wifiType).getAllWidthsByWifiType(wifiType));
        if (info.channelWidth != null) {
            spChannelWidth.setSelection(info.channelWidth.toInt());
        }

        initInfoPart(info);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogHelper.d("onResume");
        // Runs on every resume, so errors that ErrorHelper holds are shown whenever the form
        // returns to the foreground.
        showErrorsFromHelper();
    }

    /**
     * Puts an error icon on each field named in the array from ErrorHelper.consumeErrors().
     * Parameter names without a case here are ignored, and the icons already shown are not
     * cleared.
     */
    private void showErrorsFromHelper() {
        //показ ошибки
        List<ErrorHelper.ParameterName> list = java.util.Arrays.asList(ErrorHelper.consumeErrors());
        for (ErrorHelper.ParameterName paramName : list) {
            switch (paramName) {
                case InterfaceName:
                    LayoutHelper.showErrorIcon(etInterfaceDescription);
                    break;
                case Ssid:
                    LayoutHelper.showErrorIcon(etSsid);
                    break;
                case Password:
                    LayoutHelper.showErrorIcon(etPassword);
                    break;
                case IpAddress:
                    LayoutHelper.showErrorIcon(etIpaddress);
                    break;
                case Mask:
                    LayoutHelper.showErrorIcon(etMask);
                    break;
                case Gateway:
                    LayoutHelper.showErrorIcon(etGateway);
                    break;
                case Dns1:
                    LayoutHelper.showErrorIcon(etDns1);
                    break;
                case Dns2:
                    LayoutHelper.showErrorIcon(etDns2);
                    break;
            }
        }
    }

    /**
     * Fills the channel and width spinners for a new profile from the band's current network info,
     * then reveals the form. Unlike setWispData, the channel preselected here is the network's
     * selectedChannelNumber.
     */
    private void updateUi() {
        final WifiNetworkInfo currentNetworkInfo = WifiNetworkInfo.getWifiNetwork(wifiType);
        Integer selectedChannelIndex = 0;
        if (currentNetworkInfo.channels != null) {
            LogHelper.d("Channels: " + currentNetworkInfo.channels.length);
            final String[] channels = new String[1 + currentNetworkInfo.channels.length];
            channels[0] = getResources().getString(R.string.activity_wifi_network_channel_auto);
            int i = 0;
            while (i < currentNetworkInfo.channels.length) {
                channels[i + 1] = String.valueOf(currentNetworkInfo.channels[i].number);
                // Example: with channels 1, 6, 11 and selectedChannelNumber 1, the index becomes
                // 1. A null selectedChannelNumber leaves automatic selected.
                if (currentNetworkInfo.selectedChannelNumber != null && currentNetworkInfo.selectedChannelNumber.equals(currentNetworkInfo.channels[i].number)) {
                    selectedChannelIndex = i + 1;
                }
                i++;
            }
            final ArrayAdapter<String> channelsAdapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_dropdown_item, channels);
            spChannelNumber.setAdapter(channelsAdapter);
            spChannelNumber.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    LogHelper.v("On channel item selected: " + position);
                    if (position == 0) {
                        setWidths(currentNetworkInfo.getAllWidthsByWifiType(wifiType));
                    } else {
                        List<WifiNetworkInfo.WifiNetworkChannelWidth> widths = currentNetworkInfo.channels[position - 1]
                                .getAvailableWidths(currentSelectedChannel, wifiType);
                        setWidths(widths);
                        currentSelectedChannel = currentNetworkInfo.channels[position - 1];
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
            spChannelNumber.setSelection(selectedChannelIndex, false);
        }

        // The width to select is the profile's when one is being edited, otherwise the band's
        // current width. When it is null, setWidths chooses instead.
        final WifiNetworkInfo.WifiNetworkChannelWidth currentWifiWidth;
        if (profileForEdit != null) {
            currentWifiWidth = profileForEdit.channelWidth;
        } else {
            currentWifiWidth = WifiNetworkInfo.getWifiNetwork(wifiType).width;
        }

        setWidths(WifiNetworkInfo.getWifiNetwork(wifiType).getAllWidthsByWifiType(wifiType));
        if (currentWifiWidth != null) {
            spChannelWidth.setSelection(currentWifiWidth.toInt());
        }

        hideLoading();
        vgWifiContainer.setVisibility(View.VISIBLE);
        addOnChangeListeners();
    }

    /**
     * Any WifiNetworkDataUpdatedEvent rebuilds the spinners, shows the form and attaches change
     * tracking, whichever path the activity was opened on.
     */
    public void onEventMainThread(WifiNetworkDataUpdatedEvent event) {
        LogHelper.d("onEventMainThread WifiNetworkDataUpdatedEvent");
        updateUi();
    }

    @Override
    public String getEventName() {
        // Example: Wifi5Network gives "ManualConfigParamsWisp5", and Wifi2Network gives
        // "ManualConfigParamsWisp". saveData logs its Valid or Invalid outcome under this name.
        return "ManualConfigParamsWisp" + (wifiType == WifiNetworkInfo.WifiType.Wifi5Network ? "5" : "");
    }

          /**
           * Registers every input of the form, and the browse button, with
           * DataChangedListenerHelper for this activity. Both event handlers call it once the form
           * has been filled.
           */
          public void addOnChangeListeners() {
        DataChangedListenerHelper.addListenerToChange(this, etInterfaceDescription);
        DataChangedListenerHelper.addListenerToChange(this, swIsActive);
        DataChangedListenerHelper.addListenerToChange(this, swIsUsedForInternet);

        DataChangedListenerHelper.addListenerToChange(this, etSsid);
        DataChangedListenerHelper.addListenerToChange(this, btnBrowseNetwork);

        DataChangedListenerHelper.addListenerToChange(this, spSecurityType);
        DataChangedListenerHelper.addListenerToChange(this, etPassword);

        DataChangedListenerHelper.addListenerToChange(this, spChannelNumber);
        DataChangedListenerHelper.addListenerToChange(this, spChannelWidth);

        DataChangedListenerHelper.addListenerToChange(this, swIpIsAutoSettings);
        DataChangedListenerHelper.addListenerToChange(this, etIpaddress);
        DataChangedListenerHelper.addListenerToChange(this, etMask);
        DataChangedListenerHelper.addListenerToChange(this, etGateway);

        DataChangedListenerHelper.addListenerToChange(this, swIsAutoDns);
        DataChangedListenerHelper.addListenerToChange(this, etDns1);
        DataChangedListenerHelper.addListenerToChange(this, etDns2);
    }

    @Override
    public void saveData() {

            // Validation goes on after a failed check, so every bad field gets its error icon in
            // one pass. fieldsChecked only decides whether to save at the end.
            boolean fieldsChecked = true;
            WispManagerProfile info;
            // A new profile gets index 0 and a name made of the band's interface name with
            // "/WifiStation0" appended. When editing, profileForEdit itself is changed, so the
            // form's values are written into it even when validation later fails.
            if (profileForEdit == null) {
                info = new WispManagerProfile();
                info.index = 0;
                info.name = WifiNetworkInfo.getWifiNetwork(wifiType).interfaceName+"/WifiStation0";
            } else {
                info = profileForEdit;
            }
            info.description = etInterfaceDescription.getText().toString();
            info.isActive = swIsActive.isChecked();
            info.isUsedForInternet = swIsUsedForInternet.isChecked();
            info.ssid = etSsid.getText().toString();
            if (!ValidationHelper.isSsidValid(info.ssid)) {
                LayoutHelper.showErrorIcon(etSsid);
                fieldsChecked = false;
            }
            else{
                LayoutHelper.hideErrorIcon(etSsid);
            }
            // Positions 0 to 2 become OPEN, WPA and WPA2. Any other position leaves info.security
            // as it was.
            switch (spSecurityType.getSelectedItemPosition()) {
                case 0:
                    info.security = WifiNetworkInfo.WifiNetworkSecurity.OPEN;
                    break;
                case 1:
                    info.security = WifiNetworkInfo.WifiNetworkSecurity.WPA;
                    break;
                case 2:
                    info.security = WifiNetworkInfo.WifiNetworkSecurity.WPA2;
                    break;
            }
            // The password is stored for every security type, including OPEN, even though it is
            // only checked below for the WPA types.
            info.password = etPassword.getText().toString();

            // Only WPA, WPA2 and WPA_WPA2 are checked. An empty password fails without a toast,
            // and the else-if chain reports at most one of its three failures. Example: "abc" is
            // not empty and under both length limits, so it reaches the length-below-8 branch and
            // gets the small-password toast.
            switch (info.security){
                case WPA:
                case WPA2:
                case WPA_WPA2:
                    if (info.password.isEmpty()){
                        LayoutHelper.showErrorIcon(etPassword);
                        fieldsChecked = false;
                    }
                    else if ((!ValidationHelper.isHexOnlyValid(info.password) && info.password.length()>64) || (!ValidationHelper.isAsciiOnlyValid(info.password) && info.password.length()>63)){
                        LayoutHelper.showErrorIcon(etPassword);
                        fieldsChecked = false;
                    }
                    else if ((info.password.length()<8)){
                        LayoutHelper.showErrorIcon(etPassword);
                        fieldsChecked = false;
                        Toast.makeText(this, R.string.activity_guest_network_config_small_password, Toast.LENGTH_LONG).show();
                    }
                    // Runs whatever the branches above decided, so one password may raise both
                    // toasts. Non-hex ASCII input over 63 characters or hex input over 64 fails
                    // with the "large password" message.
                    if ((ValidationHelper.isHexOnlyValid(info.password) && info.password.length() > 64) || (!ValidationHelper.isHexOnlyValid(info.password) && ValidationHelper.isAsciiOnlyValid(info.password) && info.password.length() > 63)) {
                        LayoutHelper.showErrorIcon(etPassword);
                        fieldsChecked = false;
                        Toast.makeText(this, R.string.activity_guest_network_config_large_password, Toast.LENGTH_LONG).show();
                    }
                    break;
            }

            // Automatic is saved as channel 0. Otherwise the spinner's label is parsed back, for
            // example "6" becomes 6.
            if (spChannelNumber.getSelectedItemPosition()== 0) {
                info.channel = 0;
            }
            else{
                info.channel= Integer.valueOf((String)spChannelNumber.getSelectedItem());
            }
            // The width is read by position from the list the spinner currently shows. setWidths
            // keeps the two in step.
            if (currentAvailableWidths!=null){
                info.channelWidth = currentAvailableWidths.get(spChannelWidth.getSelectedItemPosition());
            }

            // With automatic addressing on, IP, mask and gateway are neither read nor checked, and
            // earlier values in the profile are cleared.
            if (!swIpIsAutoSettings.isChecked()){

                // Gateway, mask and IP are each checked with isIpAddressValid, the mask included.
                // Each one shows or hides its own icon, so all three are marked in a single pass.
                info.gateway = etGateway.getText().toString();
                if(!ValidationHelper.isIpAddressValid(info.gateway)){
                    LayoutHelper.showErrorIcon(etGateway);
                    fieldsChecked = false;
                }
                else{
                    LayoutHelper.hideErrorIcon(etGateway);
                }

                info.mask = etMask.getText().toString();
                if(!ValidationHelper.isIpAddressValid(info.mask)){
                    LayoutHelper.showErrorIcon(etMask);
                    fieldsChecked = false;
                }
                else{
                    LayoutHelper.hideErrorIcon(etMask);
                }

                info.ip = etIpaddress.getText().toString();
                if(!ValidationHelper.isIpAddressValid(info.ip)){
                    LayoutHelper.showErrorIcon(etIpaddress);
                    fieldsChecked = false;
                }
                else{
                    LayoutHelper.hideErrorIcon(etIpaddress);
                }
            }
            else {
                info.ip = null;
                info.mask = null;
                info.gateway = null;
            }

            // Manual DNS needs a valid dns1, while dns2 may stay empty. With automatic DNS on,
            // both values are cleared from the profile.
            if (!swIsAutoDns.isChecked()) {
                info.dns1 = etDns1.getText().toString();
                info.dns2 = etDns2.getText().toString();
                if (info.dns2.length()!=0 && !ValidationHelper.isIpAddressValid(info.dns2)) {
                    LayoutHelper.showErrorIcon(etDns2);
                    fieldsChecked = false;
                }
                else{
                    LayoutHelper.hideErrorIcon(etDns2);
                }
                if(!ValidationHelper.isIpAddressValid(info.dns1)) {
                    LayoutHelper.showErrorIcon(etDns1);
                    fieldsChecked = false;
                }
                else{
                    LayoutHelper.hideErrorIcon(etDns1);
                }
            }
            else {
                info.dns1 = null;
                info.dns2 = null;
            }

            // Only a fully valid form is saved, after which the interfaces list is opened. A
            // failed form stays open with its icons and a short toast.
            if (fieldsChecked) {
                AnalyticsHelper.logEvent(getEventName(),"Valid");
                InternetManager.save(info);
                startActivity(new Intent(this, InterfacesListActivity.class));
            }
            else{
                AnalyticsHelper.logEvent(getEventName(),"Invalid");
                Toast.makeText(this, R.string.wrong_manual_network_data, Toast.LENGTH_SHORT).show();
            }


    }

    /**
     * Replaces the width spinner's entries and picks a selection. The previous position is kept
     * when it still fits, and it is clamped to the last entry when the list got shorter. With no
     * previous selection, the saved width's toInt() is used as the index, or the last entry when
     * there is none. Example: with position 3 selected and a new list of two widths, position 1 is
     * chosen.
     */
    private void setWidths(List<WifiNetworkInfo.WifiNetworkChannelWidth> widths) {
        // Stored before the adapter changes, so saveData always reads the width from the same list
        // the spinner shows.
        currentAvailableWidths = widths;
        final String[] widthValues = new String[widths.size()];
        for (int i = 0; i < widths.size(); i++) {
            widthValues[i] = widths.get(i).toStringForDisplay();
        }
        // Read before setAdapter, so the position refers to the old list.
        int selectedPos = spChannelWidth.getSelectedItemPosition();
        ArrayAdapter<String> widthAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, widthValues);
        spChannelWidth.setAdapter(widthAdapter);

        final WifiNetworkInfo.WifiNetworkChannelWidth currentWifiChannelWidth;
        if (profileForEdit != null) {
            currentWifiChannelWidth = profileForEdit.channelWidth;
        } else {
            currentWifiChannelWidth = WifiNetworkInfo.getWifiNetwork(wifiType).width;
        }

        LogHelper.d("SelectedWidthPos: " + selectedPos);
        if (currentWifiChannelWidth != null) {
            LogHelper.d("SelectedWidth: " + currentWifiChannelWidth + " " + currentWifiChannelWidth.toInt());
        }
        if (selectedPos == Spinner.INVALID_POSITION) {
            if (currentWifiChannelWidth != null) {
                spChannelWidth.setSelection(currentWifiChannelWidth.toInt(), false);
            } else {
                spChannelWidth.setSelection(widthValues.length - 1);
            }
        } else if (selectedPos < widthValues.length) {
            spChannelWidth.setSelection(selectedPos);
        } else {
            spChannelWidth.setSelection(widthValues.length - 1);
        }
    }

    /**
     * Starts the ZXing scanner limited to QR codes, with the beep off and the barcode image kept.
     * The scanned result comes back through onActivityResult.
     */
    private void startScanQrcodeActivity() {
        final IntentIntegrator integrator = new IntentIntegrator(this);
        integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE_TYPES);
        integrator.setBeepEnabled(false);
        integrator.setBarcodeImageEnabled(true);
        integrator.initiateScan();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // parseActivityResult returns null for results that are not from the scanner, and those
        // are passed to super.
        final IntentResult scanningResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (scanningResult != null) {
            // Null contents means the scan was cancelled. Text that QrCodeHelper cannot parse gets
            // the wrong-code toast and leaves the form unchanged.
            if (scanningResult.getContents() != null) {
                final String scanContent = scanningResult.getContents();
                final QrCodeHelper helper = QrCodeHelper.parse(scanContent);
                 LogHelper.d("qr code scanned: " + scanContent);
                if (helper == null) {
                    LogHelper.i("Wrong QR code, content: " + scanContent);
                    Toast.makeText(this, R.string.wrong_qr_code, Toast.LENGTH_LONG).show();
                } else {
                    etSsid.setText(helper.getSSID());
                    etPassword.setText(helper.getPassword());
                    // The type is lowercased before matching, so "WPA" and "wpa" both map to
                    // position 1 and "wpa2" maps to 2. Every other type selects position 0, which
                    // is OPEN.
                    switch (helper.getAuthenticationType().toLowerCase()){
                        case "wpa":
                            spSecurityType.setSelection(1);
                            break;
                        case "wpa2":
                            spSecurityType.setSelection(2);
                            break;
                        default:
                            spSecurityType.setSelection(0);
                            break;

                    }
                }
            } else {
                Toast.makeText(this, R.string.qr_code_scanning_canceled, Toast.LENGTH_LONG).show();
            }
        }
        else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,@NonNull String permissions[],@NonNull int[] grantResults) {
        LogHelper.d("onRequestPermissionsResult "+requestCode+" "+java.util.Arrays.toString(grantResults)+ " "+PackageManager.PERMISSION_GRANTED);
        // Only the camera request code with a first result of granted starts the scan. A denial or
        // an empty result does nothing.
        if (requestCode == Consts.PERMISSIONS_REQUEST_CODE_CAMERA && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
            startScanQrcodeActivity();
        }
    }

}

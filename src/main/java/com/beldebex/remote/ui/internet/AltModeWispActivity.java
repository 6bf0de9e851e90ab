/*
 * Edits a WispManagerProfile for one Wi-Fi type. onCreate picks the type, asks a manager for data
 * and hides the form behind a loading view. One of two main-thread event handlers then fills the
 * form: an InterfaceDetailInfoUpdatedEvent loads an existing profile through setWispData, and a
 * WifiNetworkDataUpdatedEvent builds the channel list from WifiNetworkInfo through updateUi; each
 * then shows the form and attaches change listeners. The user can type values, pick a scanned
 * network or scan a QR code, and saveData checks the fields and hands the profile to
 * InternetManager.save. The chosen channel drives the width list held in currentAvailableWidths,
 * which saveData maps back by spinner position.
 */
package com.beldebex.remote.ui.internet;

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
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.beldebex.api.ConnectAPI;
import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.R;
import com.beldebex.remote.helpers.DataChangedListenerHelper;
import com.beldebex.remote.helpers.ErrorHelper;
import com.beldebex.remote.helpers.InternetManagerProfileHelper;
import com.beldebex.remote.helpers.LayoutHelper;
import com.beldebex.remote.helpers.QrCodeHelper;
import com.beldebex.remote.managers.internet.InternetManager;
import com.beldebex.remote.managers.internet.events.InterfaceDetailInfoUpdatedEvent;
import com.beldebex.remote.managers.internet.models.AvailableWispNetwork;
import com.beldebex.remote.managers.internet.models.profiles.InternetManagerProfile;
import com.beldebex.remote.managers.internet.models.profiles.WispManagerProfile;
import com.beldebex.remote.managers.network.WifiNetworkManager;
import com.beldebex.remote.managers.network.events.WifiNetworkDataUpdatedEvent;
import com.beldebex.remote.managers.network.models.WifiNetworkInfo;
import com.beldebex.remote.others.Consts;
import com.beldebex.remote.ui.BaseActivityWithSaveLogic;
import com.beldebex.remote.ui.widgets.VerticalScrollView;
import com.beldebex.remote.ui.widgets.WispNetworksWidget;

import java.util.ArrayList;
import java.util.List;

public class AltModeWispActivity extends BaseActivityWithSaveLogic {

    @InjectView(R.id.wifiContainer)
    VerticalScrollView vgWifiContainer;

    @InjectView(R.id.swIsActive)
    Switch swIsActive;
    @InjectView(R.id.etSsid)
    EditText etSsid;
    @InjectView(R.id.btnBrowseNetwork)
    Button btnBrowseNetwork;
    @InjectView(R.id.btnQrCodeScan)
    Button btnQrCodeScan;
    @InjectView(R.id.spSecurityType)
    Spinner spSecurityType;

    @InjectView(R.id.llPassword)
    ViewGroup llPassword;
    @InjectView(R.id.etPassword)
    EditText etPassword;

    @InjectView(R.id.spChannelNumber)
    Spinner spChannelNumber;

    @InjectView(R.id.spChannelWidth)
    Spinner spChannelWidth;

    /**
     * Set once in onCreate, from the profile name prefix or from the intent extra; the title, the
     * width array and every WifiNetworkInfo lookup depend on it.
     */
    private WifiNetworkInfo.WifiType wifiType;
    /**
     * Width values behind the width spinner's entries, in the same order. Only setWidths sets it,
     * so it stays null until the channel listener from updateUi runs, and until then saveData
     * leaves channelWidth untouched.
     */
    private List<WifiNetworkInfo.WifiNetworkChannelWidth> currentAvailableWidths;

    /**
     * Last non-automatic channel picked in the channel spinner. It is passed to getAvailableWidths
     * before being replaced by the new pick, and it is null until the first such pick.
     */
    private WifiNetworkInfo.WifiChannel currentSelectedChannel = null;

    /**
     * Holds the profile loaded by setWispData; when it is null, saveData builds a new profile
     * instead.
     */
    private WispManagerProfile profileForEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alt_mode_wisp);
        ButterKnife.inject(this);
        InternetManager.setBestStrategy();

        // A profileName extra means an existing profile is edited; without it the activity works
        // from the band's network info.
        String wispName = getIntent().getStringExtra("profileName");
        if(wispName != null) {
            // Names starting with WifiMaster0 are treated as Wifi2Network; any other name falls to
            // Wifi5Network.
            this.wifiType = wispName.startsWith("WifiMaster0") ? WifiNetworkInfo.WifiType.Wifi2Network : WifiNetworkInfo.WifiType.Wifi5Network;

            // The placeholder holds only the name and becomes the sole entry of
            // InternetManagerProfile's list before its data is requested.
            WispManagerProfile dummyProfile = new WispManagerProfile();
            dummyProfile.name = wispName;

            List<InternetManagerProfile> profiles = new ArrayList<>();
            profiles.add(dummyProfile);
            InternetManagerProfile.setProfiles(profiles);

            InternetManagerProfileHelper.getWispData(this.wifiType, dummyProfile);
            // GONE here and INVISIBLE in the other branch both keep the form hidden until an event
            // handler sets it VISIBLE.
            vgWifiContainer.setVisibility(View.GONE);
            showDefaultLoading();


        } else {
            // The wifiNetworkType extra is required on this path, because the switch below
            // dereferences wifiType.
            this.wifiType = (WifiNetworkInfo.WifiType) getIntent().getSerializableExtra("wifiNetworkType");
            WifiNetworkManager.getWifiInfo(wifiType);
            showDefaultLoading();
            vgWifiContainer.setVisibility(View.INVISIBLE);
        }
        LogHelper.d("Wisp " + this.wifiType);
        // Only these two types set a title; any other value keeps the default title.
        switch (this.wifiType) {
            case Wifi2Network:
                setTitle(R.string.connecton_type_wisp2);
                break;
            case Wifi5Network:
                setTitle(R.string.connecton_type_wisp5);
                break;
        }


        // The 5 width array is used only for Wifi5Network on a device whose isNewDevice is true;
        // every other case gets the 2 width array. setWidths replaces this list once a channel is
        // picked.
        ArrayAdapter<String> widthAdapter = new ArrayAdapter<String>(
                this,
                android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(wifiType == WifiNetworkInfo.WifiType.Wifi5Network
                        && ConnectAPI.getCurrentDevice().isNewDevice() ? R.array.activity_wifi_network_5_width : R.array.activity_wifi_network_2_width)
        );

        spChannelWidth.setAdapter(widthAdapter);

        // Spinner positions match WifiNetworkSecurity ordinals, so OPEN hides the password row and
        // any other type shows it.
        spSecurityType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                WifiNetworkInfo.WifiNetworkSecurity security = WifiNetworkInfo.WifiNetworkSecurity.fromOrdinal(position);
                switch (security) {
                    case OPEN:
                        llPassword.setVisibility(View.GONE);
                        break;
                    default:
                        llPassword.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        btnBrowseNetwork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog reports the picked network through this listener, and it is shown
                // under the tag wispNetworks.
                WispNetworksWidget.newInstance(wifiType, new WispNetworksWidget.OnWispNetworkSelectedListener() {
                    @Override
                    public void onWispNetworkSelect(AvailableWispNetwork network) {
                        LogHelper.d("onWispNetworkSelect " + network.ssid);
                        etSsid.setText(network.ssid);
                        WifiNetworkInfo networkInfo = WifiNetworkInfo.getWifiNetwork(wifiType);
                        if (networkInfo.channels != null) {
                            // Entry 0 of the channel spinner is the automatic choice, so a match
                            // at list index i selects i + 1. For example, channels 1, 6, 11 with
                            // network channel 6 give position 2, while a null or unmatched channel
                            // leaves 0.
                            Integer position = 0;
                            for(int i=0; i<networkInfo.channels.length; i++) {
                                if(network.channel != null && network.channel.equals(networkInfo.channels[i].number))
                                    position = i + 1;
                            }
                            spChannelNumber.setSelection(position);
                        }

                        // Positions 0, 1 and 2 stand for OPEN, WPA and WPA2; any other security
                        // value leaves the selection unchanged.
                        switch (network.security) {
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
            public void onClick(View v) {
                // Runtime permission is checked only on API 23 and later; on older versions the
                // scan starts at once. After a request, onRequestPermissionsResult starts the scan
                // if the permission is granted.
                if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    LogHelper.d("request CAMERA");
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, Consts.PERMISSIONS_REQUEST_CODE_CAMERA);
                } else {
                    startScanQrcodeActivity();
                }
            }
        });

    }

    /**
     * Ignored unless isVisible is true. The event's interfaceName picks the profile, and the cast
     * requires that profile to be a WispManagerProfile.
     */
    public void onEventMainThread(InterfaceDetailInfoUpdatedEvent event) {
        LogHelper.d("onEventMainThread InterfaceDetailInfoUpdatedEvent " + event.interfaceName);
        if(this.isVisible()) {
            WispManagerProfile profile = (WispManagerProfile) InternetManagerProfile.getProfile(event.interfaceName);
            setWispData(profile);

            vgWifiContainer.setVisibility(View.VISIBLE);
            hideLoading();
            addOnChangeListeners();
        }
    }

    /**
     * Copies the profile into the form and keeps it for saveData. The security position is the
     * enum ordinal and the width position is channelWidth.toInt(), so both spinner lists must
     * follow enum order.
     */
    private void setWispData(WispManagerProfile profile) {
        LogHelper.d("setWispData");
        profileForEdit = profile;

        swIsActive.setChecked(profile.isActive);
        if(profile.ssid != null)
            etSsid.setText(profile.ssid);
        spSecurityType.setSelection(profile.security.ordinal());
        switch (profile.security) {
            case OPEN:
                llPassword.setVisibility(View.GONE);
                break;
            default:
                llPassword.setVisibility(View.VISIBLE);
                break;
        }
        if(profile.password != null)
            etPassword.setText(profile.password);


        WifiNetworkInfo networkInfo = WifiNetworkInfo.getWifiNetwork(wifiType);

        Integer selectedChannelIndex = null;

        if (networkInfo.channels != null) {
            LogHelper.d("Channels: " + networkInfo.channels.length);

            // Slot 0 holds the automatic entry and channel i sits at i + 1. For example, channels
            // 36, 40, 44 with profile.channel 40 give index 2, and a null or unmatched channel
            // stays at 0.
            String[] channelStrings = new String[networkInfo.channels.length + 1];
            channelStrings[0] = getResources().getString(R.string.activity_wifi_network_channel_auto);


            selectedChannelIndex = 0;
            for (int i = 0; i < networkInfo.channels.length; i++) {
                channelStrings[i + 1] = String.valueOf(networkInfo.channels[i].number);
                if(profile.channel != null && profile.channel.equals(networkInfo.channels[i].number))
                    selectedChannelIndex = i+1;
            }

            ArrayAdapter<String> channelAdapter = new ArrayAdapter<>(
                    this,
                    android.R.layout.simple_spinner_dropdown_item,
                    channelStrings
            );
            spChannelNumber.setAdapter(channelAdapter);
            // If networkInfo.channels is null, this block is skipped and the channel spinner keeps
            // whatever adapter it had.
            spChannelNumber.setSelection(selectedChannelIndex);
        }

        // channelWidth must be set on the loaded profile, because its toInt() is used directly as
        // the spinner position.
        spChannelWidth.setSelection(profile.channelWidth.toInt());
    }

    @Override
    protected void onResume() {
        super.onResume();

        LogHelper.d("onResume");
        // Runs on every resume, so any errors recorded in ErrorHelper are marked on the form as
        // soon as it comes back.
        showErrorsFromHelper();
    }

    private void showErrorsFromHelper() {
        // consumeErrors returns the pending parameter errors; only Ssid and Password have fields
        // to mark here, and the switch skips any other value.
        List<ErrorHelper.ParameterName> errors = java.util.Arrays.asList(ErrorHelper.consumeErrors());
        for (ErrorHelper.ParameterName error : errors) {
            switch (error) {
                case Ssid:
                    LayoutHelper.showErrorIcon(etSsid);
                    break;
                case Password:
                    LayoutHelper.showErrorIcon(etPassword);
                    break;
            }
        }
    }

    /**
     * Builds the channel list from the band's WifiNetworkInfo and selects its
     * selectedChannelNumber the same way setWispData selects a profile channel. It then selects
     * the stored width and shows the form.
     */
    private void updateUi() {
        final WifiNetworkInfo networkInfo = WifiNetworkInfo.getWifiNetwork(wifiType);

        Integer selectedChannelIndex = null;

        if (networkInfo.channels != null) {
            LogHelper.d("Channels: " + networkInfo.channels.length);

            String[] channelStrings = new String[networkInfo.channels.length + 1];
            channelStrings[0] = getResources().getString(R.string.activity_wifi_network_channel_auto);


            selectedChannelIndex = 0;
            for (int i = 0; i < networkInfo.channels.length; i++) {
                channelStrings[i + 1] = String.valueOf(networkInfo.channels[i].number);
                if(networkInfo.selectedChannelNumber != null
                        && networkInfo.selectedChannelNumber.equals(networkInfo.channels[i].number))
                    selectedChannelIndex = i+1;
            }

            ArrayAdapter<String> channelAdapter = new ArrayAdapter<>(
                    this,
                    android.R.layout.simple_spinner_dropdown_item,
                    channelStrings
            );
            spChannelNumber.setAdapter(channelAdapter);


            // Position 0 (automatic) offers every width of the band. Any other position p asks
            // channels[p - 1] for its widths, given the previously picked channel, and only then
            // records channels[p - 1] as the current channel.
            spChannelNumber.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    LogHelper.v("On channel item selected: " + position);
                    if (position == 0)
                        setWidths(networkInfo.getAllWidthsByWifiType(wifiType));
                    else {
                        List<WifiNetworkInfo.WifiNetworkChannelWidth> widths = networkInfo.channels[position - 1].getAvailableWidths(currentSelectedChannel, wifiType);
                        setWidths(widths);
                        currentSelectedChannel = networkInfo.channels[position - 1];
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // The false argument turns off the selection animation; the index follows the same i +
            // 1 rule as the list built above.
            spChannelNumber.setSelection(selectedChannelIndex, false);
        }

        // The stored width's toInt() is used as a position in whatever list the width spinner
        // holds at this moment.
        if (networkInfo.width != null)
            spChannelWidth.setSelection(networkInfo.width.toInt());

        // Unlike the profile path, hiding the loading view happens here, before the form is shown
        // and the change listeners are attached.
        hideLoading();
        vgWifiContainer.setVisibility(View.VISIBLE);
        addOnChangeListeners();
    }

    /**
     * Each such event rebuilds the channel adapter and listener and attaches the change listeners
     * again.
     */
    public void onEventMainThread(WifiNetworkDataUpdatedEvent event) {
        LogHelper.d("onEventMainThread WifiNetworkDataUpdatedEvent");
        updateUi();
    }

    @Override
    public String getEventName() {
        // Gives ManualConfigParamsWisp for Wifi2Network and ManualConfigParamsWisp5 for
        // Wifi5Network.
        return "ManualConfigParamsWisp" + (wifiType == WifiNetworkInfo.WifiType.Wifi5Network ? "5": "");
    }

    /**
     * Hooks each editable control, and the browse button, into DataChangedListenerHelper; both
     * data-loading paths call it after the form is filled.
     */
    public void addOnChangeListeners() {
        DataChangedListenerHelper.addListenerToChange(this, swIsActive);
        DataChangedListenerHelper.addListenerToChange(this, etSsid);
        DataChangedListenerHelper.addListenerToChange(this, btnBrowseNetwork);
        DataChangedListenerHelper.addListenerToChange(this, spSecurityType);
        DataChangedListenerHelper.addListenerToChange(this, etPassword);
        DataChangedListenerHelper.addListenerToChange(this, spChannelNumber);
        DataChangedListenerHelper.addListenerToChange(this, spChannelWidth);
    }

    /**
     * Writes the form into the profile and saves it only when every check passes. A WPA-type
     * password that is too short returns early, and an empty SSID shows a toast instead of saving.
     * In both cases the earlier fields of the profile have already been overwritten.
     */
    @Override
    public void saveData() {
        WispManagerProfile wispManagerProfile = null;
        // Without a loaded profile, a new one gets index 0 and a name made of the band's interface
        // name plus /WifiStation0.
        if(profileForEdit == null) {
            wispManagerProfile = new WispManagerProfile();
            wispManagerProfile.index = 0;
            wispManagerProfile.name = WifiNetworkInfo.getWifiNetwork(wifiType).interfaceName + "/WifiStation0";
        } else {
            wispManagerProfile = profileForEdit;
        }

        wispManagerProfile.isActive = swIsActive.isChecked();

        wispManagerProfile.ssid = etSsid.getText().toString();
        Boolean isSsidCorrect = true;
        // An empty SSID is only recorded here, not returned on, so the error icon shows and the
        // password check below still runs.
        if(wispManagerProfile.ssid.length() == 0) {
            isSsidCorrect = false;
            LayoutHelper.showErrorIcon(etSsid);
        }else
            LayoutHelper.hideErrorIcon(etSsid);

        // Positions 0, 1 and 2 map to OPEN, WPA and WPA2; any other position keeps the profile's
        // earlier security value.
        switch (spSecurityType.getSelectedItemPosition()){
            case 0:
                wispManagerProfile.security = WifiNetworkInfo.WifiNetworkSecurity.OPEN;
                break;
            case 1:
                wispManagerProfile.security = WifiNetworkInfo.WifiNetworkSecurity.WPA;
                break;
            case 2:
                wispManagerProfile.security = WifiNetworkInfo.WifiNetworkSecurity.WPA2;
                break;
        }

        wispManagerProfile.password = etPassword.getText().toString();

        // WPA, WPA2 and WPA_WPA2 need at least 8 characters. For example, a 7-character password
        // shows a toast and returns without saving, while OPEN accepts any length, including
        // empty.
        if (wispManagerProfile.security == WifiNetworkInfo.WifiNetworkSecurity.WPA || wispManagerProfile.security == WifiNetworkInfo.WifiNetworkSecurity.WPA2
                || wispManagerProfile.security == WifiNetworkInfo.WifiNetworkSecurity.WPA_WPA2) {
            if (wispManagerProfile.password.length() < 8) {
                Toast.makeText(AltModeWispActivity.this, R.string.activity_guest_network_config_small_password, Toast.LENGTH_LONG).show();
                return;
            }
        }


        // Position 0 is the automatic entry and is stored as channel 0; any other entry's number
        // text is parsed back into an Integer.
        if(spChannelNumber.getSelectedItemPosition() == 0)
            wispManagerProfile.channel = 0;
        else
            wispManagerProfile.channel = Integer.valueOf((String)spChannelNumber.getSelectedItem());

        // The width is read by spinner position from currentAvailableWidths, which lines up with
        // the spinner only after setWidths has run; otherwise channelWidth keeps its earlier
        // value.
        if(currentAvailableWidths != null)
            wispManagerProfile.channelWidth = currentAvailableWidths.get(spChannelWidth.getSelectedItemPosition());


        // Only a non-empty SSID reaches InternetManager.save, after which the activity closes.
        if(isSsidCorrect) {
            InternetManager.save(wispManagerProfile);
            finish();
        }else{
            Toast.makeText(AltModeWispActivity.this, R.string.wrong_manual_network_data, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts a ZXing scan limited to QR codes, with no beep and with the barcode image enabled;
     * the result comes back through onActivityResult.
     */
    private void startScanQrcodeActivity() {
        IntentIntegrator integrator = new IntentIntegrator(this);
        integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE_TYPES); // "PRODUCT_CODE_TYPES" for bar codes, or "QR_CODE_TYPES" for QR codes. (There's also "ALL_CODE_TYPES")
        integrator.setBeepEnabled(false);
        integrator.setBarcodeImageEnabled(true);
        integrator.initiateScan();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // parseActivityResult returns null for results that do not belong to the scanner, and
        // those go on to super.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);

        if(scanResult != null) {
            // A result with null contents means no code was read, so the cancelled message is
            // shown.
            if (scanResult.getContents() != null) {
                String stringResult = scanResult.getContents();
                QrCodeHelper qrCodeHelper = QrCodeHelper.parse(stringResult);
                LogHelper.d("qr code scanned: " + stringResult);
                // A null from QrCodeHelper.parse marks content it could not read; the raw text is
                // logged and a toast is shown.
                if (qrCodeHelper == null) {
                    LogHelper.i("Wrong QR code, content: " + stringResult);
                    Toast.makeText(AltModeWispActivity.this, R.string.wrong_qr_code, Toast.LENGTH_LONG).show();
                } else {
                    etSsid.setText(qrCodeHelper.getSSID());
                    etPassword.setText(qrCodeHelper.getPassword());

                    // Matching ignores case: wpa2 selects 2, wpa selects 1, and anything else
                    // selects OPEN at 0.
                    switch (qrCodeHelper.getAuthenticationType().toLowerCase()) {
                        case "wpa2":
                            spSecurityType.setSelection(2);
                            break;
                        case "wpa":
                            spSecurityType.setSelection(1);
                            break;
                        default:
                            spSecurityType.setSelection(0);
                            break;
                    }
                }
            } else {
                Toast.makeText(AltModeWispActivity.this, R.string.qr_code_scanning_canceled, Toast.LENGTH_LONG).show();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * Replaces the width list and keeps the current position while it still fits. For example,
     * with position 3 selected and a new list of 2 widths, index 1 (the last) is chosen. With
     * nothing selected (-1), the band's stored width position is used, or the last entry when that
     * width is null.
     */
    private void setWidths(List<WifiNetworkInfo.WifiNetworkChannelWidth> widths) {
        this.currentAvailableWidths = widths;
        String[] widthsStrings = new String[widths.size()];
        for (int i = 0; i < widths.size(); i++) {
            widthsStrings[i] = widths.get(i).toStringForDisplay();
        }
        // Read before the adapter is replaced, so the previous choice can be carried over to the
        // new list.
        int selectedWidthPos = spChannelWidth.getSelectedItemPosition();
        spChannelWidth.setAdapter(new ArrayAdapter<String>(
                AltModeWispActivity.this,
                android.R.layout.simple_spinner_dropdown_item,
                widthsStrings));

        LogHelper.d("SelectedWidthPos: " + selectedWidthPos);
        if(WifiNetworkInfo.getWifiNetwork(wifiType).width != null)
            LogHelper.d("SelectedWidth: " + WifiNetworkInfo.getWifiNetwork(wifiType).width + " " + WifiNetworkInfo.getWifiNetwork(wifiType).width.toInt());
        if (selectedWidthPos == -1) {
            if(WifiNetworkInfo.getWifiNetwork(wifiType).width != null)
                spChannelWidth.setSelection(WifiNetworkInfo.getWifiNetwork(wifiType).width.toInt(), false);
            else
                spChannelWidth.setSelection(widthsStrings.length - 1);
        }else {
            if (selectedWidthPos < widthsStrings.length)
                spChannelWidth.setSelection(selectedWidthPos);
            else
                spChannelWidth.setSelection(widthsStrings.length - 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        LogHelper.d("onRequestPermissionsResult " + requestCode  + " " + java.util.Arrays.toString(grantResults) + " 0");
        switch (requestCode) {
            case Consts.PERMISSIONS_REQUEST_CODE_CAMERA: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startScanQrcodeActivity();
                }
            }
        }
    }
}

/*
 * Android screen for editing one VDSL connection profile, in a view/presenter pair with
 * VdslEditorPresenter. onCreate inflates and binds the views, gets the presenter injected, keys
 * the profile checkboxes by name and sets up listeners that show or hide groups of fields.
 * onResume attaches the presenter with the launch intent. The presenter then fills the screen
 * through setSegmentData, setPsdMaskData and setProfileData, and toggles blocks and errors through
 * the screen methods. saveData reads every control back and hands the raw values, including
 * spinner positions and the checkbox map, to presenter.save.
 */
package com.beldebex.remote.ui.internet.manualSettings.dsl.vdsl;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beldebex.api.ConnectAPI;
import com.beldebex.remote.R;
import com.beldebex.remote.helpers.DataChangedListenerHelper;
import com.beldebex.remote.managers.internet.models.deviceControl.OneSegment;
import com.beldebex.remote.managers.internet.models.profiles.dsl.vdsl.OperatingMode;
import com.beldebex.remote.managers.internet.models.profiles.dsl.vdsl.VdslManagerProfile;
import com.beldebex.remote.managers.internet.models.profiles.ipSettings.IpSettingsType;
import com.beldebex.remote.ui.internet.manualSettings.BaseWithEthernetSettingsActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

public class VdslEditorActivity extends BaseWithEthernetSettingsActivity implements VdslEditorScreen {

    /**
     * Set by dependencyGraph().inject in onCreate, so it is still null before that point.
     */
    @Inject
    VdslEditorPresenter presenter;

    /**
     * Maps a lower-case profile name such as "8a" or "30a" to its checkbox. setProfileData looks
     * up the profile names it receives in this map, and saveData passes the whole map to the
     * presenter, which reads the checked states from it. LinkedHashMap keeps the insertion order
     * from 8a to 30a.
     */
    private Map<String, AppCompatCheckBox> profilesMap = new LinkedHashMap<>();

    /**
     * Hidden or shown as a whole through setDataVisibility.
     */
    @InjectView(R.id.dataView) LinearLayout dataView;
    @InjectView(R.id.tvPluggedStatus) TextView tvPluggedStatus;

    /**
     * Shown only on devices that report native DSL support, in place of the mode selector.
     */
    @InjectView(R.id.llOlr) LinearLayout llOrl;
    @InjectView(R.id.cbOlrBitswap) AppCompatCheckBox cbOlrBitswap;
    @InjectView(R.id.cbOlrSra) AppCompatCheckBox cbOlrSra;

    @InjectView(R.id.tvProviderName) TextView tvProviderName;
    @InjectView(R.id.llDslMode) LinearLayout llDslMode;

    @InjectView(R.id.cbProfile8A) AppCompatCheckBox cbProfile8A;
    @InjectView(R.id.cbProfile8B) AppCompatCheckBox cbProfile8B;
    @InjectView(R.id.cbProfile8C) AppCompatCheckBox cbProfile8C;
    @InjectView(R.id.cbProfile8D) AppCompatCheckBox cbProfile8D;
    @InjectView(R.id.cbProfile12A) AppCompatCheckBox cbProfile12A;
    @InjectView(R.id.cbProfile12B) AppCompatCheckBox cbProfile12B;
    @InjectView(R.id.cbProfile17A) AppCompatCheckBox cbProfile17A;
    @InjectView(R.id.cbProfile30A) AppCompatCheckBox cbProfile30A;

    @InjectView(R.id.rgDslMode) RadioGroup rgDslMode;

    @InjectView(R.id.llFrequency) LinearLayout llFrequency;
    @InjectView(R.id.llPsdMask) LinearLayout llPsdMask;
    @InjectView(R.id.llSegment) LinearLayout llSegment;
    @InjectView(R.id.llExtraSettings) LinearLayout llExtraSettings;

    @InjectView(R.id.spFrequency) Spinner spFrequency;
    @InjectView(R.id.spPsdMask) Spinner spPsdMask;
    @InjectView(R.id.tvSegment) TextView tvSegment;
    @InjectView(R.id.spSegment) Spinner spSegment;

    /**
     * Item positions in this spinner are treated as IpSettingsType ordinals, both when reading a
     * selection and when setProfileData selects one.
     */
    @InjectView(R.id.spIpSettings) Spinner spIpSettings;
    @InjectView(R.id.swIpIsAutoSettings) Switch swIpIsAutoSettings;

    @InjectView(R.id.llManualPart) LinearLayout llManualPart;
    @InjectView(R.id.etIpAddress) EditText etIpaddress;
    @InjectView(R.id.etMask) EditText etMask;
    @InjectView(R.id.etGateway) EditText etGateway;

    @InjectView(R.id.llDNSPart) LinearLayout llDNSPart;
    @InjectView(R.id.etDns1) EditText etDns1;
    @InjectView(R.id.etDns2) EditText etDns2;
    @InjectView(R.id.etDns3) EditText etDns3;

    @InjectView(R.id.llMtuTtl) LinearLayout llMtuTtl;
    @InjectView(R.id.etMtu) EditText etMtu;
    @InjectView(R.id.cbNoDecrementTtl) CheckBox cbNoDecrementTtl;

    @InjectView(R.id.llInterfaceDescription) LinearLayout llInterfaceDescription;
    @InjectView(R.id.etInterfaceDescription) EditText etInterfaceDescription;

    @InjectView(R.id.swIsActive) Switch swIsActive;
    @InjectView(R.id.swIsUsedForInternet) Switch swIsUsedForInternet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout has to be set before ButterKnife.inject, which looks up the views in it;
        // dependency injection then supplies the presenter that the listeners below call.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vdsl_editor);
        ButterKnife.inject(this);
        showTitle(getString(R.string.activity_vdsl_editor));
        dependencyGraph().inject(this);

        // The keys must match the profile names that profile.getProfilesList returns. A name
        // missing here is skipped when loading.
        profilesMap.put("8a", cbProfile8A);
        profilesMap.put("8b", cbProfile8B);
        profilesMap.put("8c", cbProfile8C);
        profilesMap.put("8d", cbProfile8D);
        profilesMap.put("12a", cbProfile12A);
        profilesMap.put("12b", cbProfile12B);
        profilesMap.put("17a", cbProfile17A);
        profilesMap.put("30a", cbProfile30A);

        // The switch is always hidden, but setProfileData still sets it and saveData still reads
        // it, so the loaded value goes back unchanged.
        swIsUsedForInternet.setVisibility(View.GONE);

        // Any mode change marks the screen dirty and then reports the mode to the presenter. This
        // listener also fires when setProfileData calls rgDslMode.check while loading.
        rgDslMode.setOnCheckedChangeListener((group, checkedId) -> {
            isDataChanged = true;
            onDataChanged();
            switch(checkedId) {
                case R.id.rbDslModeBridgeClient:
                    presenter.opModeChanged(OperatingMode.BRIDGE_CLIENT);
                    break;
                case R.id.rbDslModeBridgeServer:
                    // On devices with native DSL support the bridge-server button reports
                    // BRIDGE_CLIENT. On those devices onCreate has already hidden llDslMode.
                    if(ConnectAPI.getCurrentDevice().isNativeDslSupportDevice())
                        presenter.opModeChanged(OperatingMode.BRIDGE_CLIENT);
                    else
                        presenter.opModeChanged(OperatingMode.BRIDGE_SERVER);
                    break;
                case R.id.rbDslModeInet:
                    presenter.opModeChanged(OperatingMode.INET);
                    break;
            }
        });

        // Shows the IP blocks for the selected type. MANUAL shows the auto switch and both the
        // address and DNS blocks, NO_IP hides all three, and any other type shows only the switch.
        // llMtuTtl is left as it is and only changes through the switch listener.
        spIpSettings.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                switch (IpSettingsType.fromOrdinal(position)) {
                    case MANUAL:
                        swIpIsAutoSettings.setVisibility(View.VISIBLE);
                        llManualPart.setVisibility(View.VISIBLE);
                        llDNSPart.setVisibility(View.VISIBLE);
                        break;
                    case NO_IP:
                        llManualPart.setVisibility(View.GONE);
                        llDNSPart.setVisibility(View.GONE);
                        swIpIsAutoSettings.setVisibility(View.GONE);
                        break;
                    default:
                        swIpIsAutoSettings.setVisibility(View.VISIBLE);
                        llManualPart.setVisibility(View.GONE);
                        llDNSPart.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {}
        });

        // Reacts to the switch based on the type currently selected. Under MANUAL, where the DNS
        // block is already visible, only the MTU/TTL block follows the switch. Under NO_IP nothing
        // changes. Under any other type, checking the switch reveals both the DNS and MTU/TTL
        // blocks and unchecking hides them.
        swIpIsAutoSettings.setOnCheckedChangeListener((buttonView, isChecked) -> {
            switch (IpSettingsType.fromOrdinal(spIpSettings.getSelectedItemPosition())) {
                case MANUAL:
                    llMtuTtl.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                    break;
                case NO_IP:
                    break;
                default:
                    llDNSPart.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                    llMtuTtl.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                    break;
            }
        });

        // On native-DSL devices the mode selector and plug status are hidden and the llOrl block
        // is shown. A later showPluggedStatus call makes tvPluggedStatus visible again.
        if(ConnectAPI.getCurrentDevice().isNativeDslSupportDevice()) {
            llDslMode.setVisibility(View.GONE);
            tvPluggedStatus.setVisibility(View.GONE);
            llOrl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Attaches on every resume, passing the launch intent so the presenter can load the
        // profile it names.
        presenter.attachView(this, getIntent());
    }

    @Override
    public void saveData() {
        // The operating mode comes from the checked button: Inet gives INET, BridgeClient gives
        // BRIDGE_CLIENT, and any other id, including -1 when nothing is checked, gives
        // BRIDGE_SERVER. Spinner positions are sent as raw indexes, so the presenter must map them
        // back with the same lists it gave setPsdMaskData and setSegmentData. Hidden fields are
        // sent too.
        presenter.save(
                etInterfaceDescription.getText().toString(),
                swIsActive.isChecked(),
                swIsUsedForInternet.isChecked(),
                (rgDslMode.getCheckedRadioButtonId() == R.id.rbDslModeInet) ? OperatingMode.INET : (rgDslMode.getCheckedRadioButtonId() == R.id.rbDslModeBridgeClient) ? OperatingMode.BRIDGE_CLIENT : OperatingMode.BRIDGE_SERVER,
                profilesMap,
                spFrequency.getSelectedItemPosition(),
                spPsdMask.getSelectedItemPosition(),
                spSegment.getSelectedItemPosition(),
                spIpSettings.getSelectedItemPosition(),
                etIpaddress.getText().toString(),
                etMask.getText().toString(),
                etGateway.getText().toString(),
                etDns1.getText().toString(),
                etDns2.getText().toString(),
                etDns3.getText().toString(),
                cbNoDecrementTtl.isChecked(),
                etMtu.getText().toString(),
                cbOlrBitswap.isChecked(),
                cbOlrSra.isChecked()
        );
    }

    @Override
    public void onDataSaved() {}

    @Override
    public void setProfileData(VdslManagerProfile profile, int psdMaskPosition, int segmentPosition) {
        etInterfaceDescription.setText(profile.description);
        swIsActive.setChecked(profile.isActive);
        swIsUsedForInternet.setChecked(profile.isUsedForInternet);
        spIpSettings.setSelection(profile.getIpSettingsType().ordinal());
        // Block visibility is set straight from the profile's mode. The check calls below then
        // fire the radio listener, which reports a mode to the presenter again.
        setBlockVisibility(profile.getOperatingMode());
        switch (profile.getOperatingMode()){
            case BRIDGE_CLIENT:
                // On native-DSL devices both bridge modes are shown as the Inet button. Without a
                // device check, each mode selects its own button.
                rgDslMode.check(ConnectAPI.getCurrentDevice().isNativeDslSupportDevice() ? R.id.rbDslModeInet : R.id.rbDslModeBridgeClient);
                break;
            case BRIDGE_SERVER:
                rgDslMode.check(ConnectAPI.getCurrentDevice().isNativeDslSupportDevice() ? R.id.rbDslModeInet : R.id.rbDslModeBridgeServer);
                break;
            case INET:
                rgDslMode.check(R.id.rbDslModeInet);
        }
        // Each pair holds a profile name and its checked state. Names not in profilesMap are
        // ignored, and boxes for names missing from the list keep their current state.
        for(Pair<String, Boolean> profileAndStatusPair : profile.getProfilesList()) {
            if(profilesMap.containsKey(profileAndStatusPair.first))
                profilesMap.get(profileAndStatusPair.first).setChecked(profileAndStatusPair.second);
        }
        spFrequency.setSelection(profile.getFrequencyType().ordinal());
        spPsdMask.setSelection(psdMaskPosition);
        spSegment.setSelection(segmentPosition);
        // Address, mask and gateway are only written when the IP is non-empty, so an empty or null
        // IP leaves those three fields as they were.
        if(profile.ip != null && profile.ip.length() > 0) {
            etIpaddress.setText(profile.ip);
            etMask.setText(profile.currentMask);
            etGateway.setText(profile.gateway);
        }
        // A null DNS entry leaves its field's current text in place.
        if(profile.dns1 != null)
            etDns1.setText(profile.dns1);
        if(profile.dns2 != null)
            etDns2.setText(profile.dns2);
        if(profile.dns3 != null)
            etDns3.setText(profile.dns3);
        cbNoDecrementTtl.setChecked(profile.isNoDecrementTtl());
        etMtu.setText(profile.getMtuString());
        cbOlrBitswap.setChecked(profile.isBitswap());
        cbOlrSra.setChecked(profile.isSra());
    }

    @Override
    public void setSegmentData(ArrayList<OneSegment> segments) {
        // Spinner position i shows the display name of segments.get(i), so the position that
        // saveData sends indexes the same list. An empty list gives an empty spinner, whose
        // selected position is -1.
        String[] segmentsArray = new String[segments.size()];
        for(int i = 0; i < segments.size(); i++) {
            segmentsArray[i] = segments.get(i).getSegmentNameForDisplay();
        }
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, segmentsArray);
        spSegment.setAdapter(spinnerArrayAdapter);
    }

    @Override
    public void setPsdMaskData(ArrayList<String> psdMasks) {
        // Same layout as the segment spinner: position i is psdMasks.get(i).
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, psdMasks.toArray(new String[psdMasks.size()]));
        spPsdMask.setAdapter(spinnerArrayAdapter);
    }

    @Override
    public void setBlockVisibility(OperatingMode operatingMode) {
        switch(operatingMode) {
            case INET:
                llFrequency.setVisibility(View.VISIBLE);
                llPsdMask.setVisibility(View.GONE);
                llSegment.setVisibility(View.GONE);
                llExtraSettings.setVisibility(View.VISIBLE);
                tvProviderName.setVisibility(View.VISIBLE);
                llInterfaceDescription.setVisibility(View.VISIBLE);
                break;
            case BRIDGE_CLIENT:
                llFrequency.setVisibility(View.VISIBLE);
                llPsdMask.setVisibility(View.GONE);
                llSegment.setVisibility(View.VISIBLE);
                llExtraSettings.setVisibility(View.GONE);
                tvProviderName.setVisibility(View.GONE);
                llInterfaceDescription.setVisibility(View.GONE);
                break;
            case BRIDGE_SERVER:
                llFrequency.setVisibility(View.VISIBLE);
                llPsdMask.setVisibility(View.VISIBLE);
                llSegment.setVisibility(View.VISIBLE);
                llExtraSettings.setVisibility(View.GONE);
                tvProviderName.setVisibility(View.GONE);
                llInterfaceDescription.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void setDataChangeListeners() {
        // Registers the controls whose edits mark the screen dirty through the shared helper. The
        // mode radio group does this in its own listener instead.
        DataChangedListenerHelper.addListenerToChange(this, cbProfile8A);
        DataChangedListenerHelper.addListenerToChange(this, cbProfile8B);
        DataChangedListenerHelper.addListenerToChange(this, cbProfile8C);
        DataChangedListenerHelper.addListenerToChange(this, cbProfile8D);
        DataChangedListenerHelper.addListenerToChange(this, cbProfile12A);
        DataChangedListenerHelper.addListenerToChange(this, cbProfile12B);
        DataChangedListenerHelper.addListenerToChange(this, cbProfile17A);
        DataChangedListenerHelper.addListenerToChange(this, cbProfile30A);
        DataChangedListenerHelper.addListenerToChange(this, spFrequency);
        DataChangedListenerHelper.addListenerToChange(this, spPsdMask);
        DataChangedListenerHelper.addListenerToChange(this, spSegment);
        DataChangedListenerHelper.addListenerToChange(this, spIpSettings);
        DataChangedListenerHelper.addListenerToChange(this, swIpIsAutoSettings);
        DataChangedListenerHelper.addListenerToChange(this, etIpaddress);
        DataChangedListenerHelper.addListenerToChange(this, etMask);
        DataChangedListenerHelper.addListenerToChange(this, etGateway);
        DataChangedListenerHelper.addListenerToChange(this, etDns1);
        DataChangedListenerHelper.addListenerToChange(this, etDns2);
        DataChangedListenerHelper.addListenerToChange(this, etDns3);
        DataChangedListenerHelper.addListenerToChange(this, etMtu);
        DataChangedListenerHelper.addListenerToChange(this, cbNoDecrementTtl);
        DataChangedListenerHelper.addListenerToChange(this, etInterfaceDescription);
        DataChangedListenerHelper.addListenerToChange(this, swIsActive);
        DataChangedListenerHelper.addListenerToChange(this, swIsUsedForInternet);
    }

    @Override
    public void setDataVisibility(boolean visibility) {
        // INVISIBLE rather than GONE, so the content still takes up its layout space while hidden.
        dataView.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
    }

    @Nullable
    @Override
    public VdslEditorPresenter getPresenter() {
        // Null until onCreate has run the dependency injection.
        return presenter;
    }

    @Override
    public void showDescriptionError(int error) {
        etInterfaceDescription.setError(getString(error));
    }

    @Override
    public void showIpAddressError(int error) {
        etIpaddress.setError(getString(error));
    }

    @Override
    public void showGatewayError(int error) {
        etGateway.setError(getString(error));
    }

    @Override
    public void showDnsError(int number, int error) {
        // Numbers 1 to 3 select the DNS field. Any other number is ignored.
        switch(number) {
            case 1:
                etDns1.setError(getString(error));
                break;
            case 2:
                etDns2.setError(getString(error));
                break;
            case 3:
                etDns3.setError(getString(error));
                break;
        }
    }

    @Override
    public void showPluggedStatus(boolean isPlugged) {
        // Green with the plugged text, or red with the unplugged text, and the label is made
        // visible in both cases.
        tvPluggedStatus.setText(isPlugged ? R.string.activity_dsl_editor_modem_plugged_status_plugged : R.string.activity_dsl_editor_modem_plugged_status_unplugged);
        tvPluggedStatus.setBackgroundResource(isPlugged ? R.color.zy_green : R.color.zy_red);
        tvPluggedStatus.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSegmentError(int error) {
        // A Spinner has no setError, so a segment error is shown by turning the segment label red.
        tvSegment.setTextColor(getResources().getColor(R.color.zy_red));
    }

    @Override
    public void clearErrors() {
        etInterfaceDescription.setError(null);
        // Sets the segment label back to its normal grey, undoing the change from
        // showSegmentError.
        tvSegment.setTextColor(getResources().getColor(R.color.zy_warm_grey));
        etIpaddress.setError(null);
        etGateway.setError(null);
        etDns1.setError(null);
        etDns2.setError(null);
        etDns3.setError(null);
    }

    @Override
    public void showMtuError(int error) {
        etMtu.setError(getString(error));
    }
}

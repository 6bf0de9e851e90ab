/*
 * Shows a form for creating or editing one PPTP connection profile and writes it back through
 * InternetManager. onCreate takes one of three paths by intent extras. With "profileName" it asks
 * a helper for the profile and hides the form behind a loading view until onEventMainThread
 * receives the matching update. With "profile" it fills the form from the serialized profile at
 * once. Otherwise it leaves the form empty for a new profile. setPptpData keeps the shown profile
 * in profileForEdit, which saveData later updates in place instead of creating a new one. On each
 * path, change listeners are added only after any filling has been done.
 */
package com.beldebex.remote.ui.internet.manualSettings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.R;
import com.beldebex.remote.RemoteApplication;
import com.beldebex.remote.helpers.AnalyticsHelper;
import com.beldebex.remote.helpers.DataChangedListenerHelper;
import com.beldebex.remote.helpers.ErrorHelper;
import com.beldebex.remote.helpers.InternetManagerProfileHelper;
import com.beldebex.remote.helpers.LayoutHelper;
import com.beldebex.remote.helpers.ValidationHelper;
import com.beldebex.remote.managers.internet.InternetManager;
import com.beldebex.remote.managers.internet.events.InterfaceDetailInfoUpdatedEvent;
import com.beldebex.remote.managers.internet.models.profiles.InternetManagerProfile;
import com.beldebex.remote.managers.internet.models.profiles.PPTPManagerProfile;
import com.beldebex.remote.ui.internet.InterfacesListActivity;

public class PPTPActivity extends ActivityWithViaPart {
    @InjectView(R.id.PPTPContainer) ViewGroup vgPPTPContainer;

    @InjectView(R.id.etServiceAddress) EditText etServiceAddress;
    @InjectView(R.id.etUsername) EditText etUsername;
    @InjectView(R.id.etPassword) EditText etPassword;

    @InjectView(R.id.swIpIsAutoSettings) Switch swIpIsAutoSettings;
    @InjectView(R.id.llManualPart) LinearLayout llManualPart;
    @InjectView(R.id.etIpAddress) EditText etIpaddress;
    @InjectView(R.id.etRemoteIpaddress) EditText etRemoteIpaddress;

    @InjectView(R.id.spAuthenticationMethod) Spinner spAuthenticationMethod;
    @InjectView(R.id.cbIsEncryptionEnabled) CheckBox cbIsEncryptionEnabled;
    @InjectView(R.id.cbIsCppEnabled) CheckBox cbIsCppEnabled;

    @InjectView(R.id.swIsAutoDns) Switch swIsAutoDns;
    @InjectView(R.id.llDNSPart) LinearLayout llDNSPart;
    @InjectView(R.id.etDns1) EditText etDns1;
    @InjectView(R.id.etDns2) EditText etDns2;

    @InjectView(R.id.cbAutoTCPMSS) CheckBox cbAutoTCPMSS;

    /**
     * Null until setPptpData runs; saveData uses null to decide that a new profile, with a new
     * index and name, must be built.
     */
    private PPTPManagerProfile profileForEdit;
    private InternetManagerProfile viaProfile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual_settings_pptp);
        ButterKnife.inject(this);
        super.initViaPart(true);

        // The three branches are exclusive and checked in order, so an intent carrying both extras
        // takes the profileName path and ignores the serialized profile.
        String interfaceToEdit = getIntent().getStringExtra("profileName");
        if (interfaceToEdit != null) {
            // The result is not returned here; the form stays hidden until onEventMainThread
            // receives the update for this name.
            InternetManagerProfileHelper.getPptpData(interfaceToEdit);
            vgPPTPContainer.setVisibility(View.GONE);
            showDefaultLoading();
        } else if (getIntent().hasExtra("profile")) {
            // The cast assumes the serialized extra is a PPTP profile. A null extra fails inside
            // setPptpData, which reads fields of the profile without a null check.
            PPTPManagerProfile profile = (PPTPManagerProfile) getIntent().getSerializableExtra("profile");
            setPptpData(profile);
            if (profile != null && profile.via != null && profile.via.name != null) {
                viaProfile = InternetManagerProfile.getProfile(profile.via.name);
                if (viaProfile != null) {
                    super.setViaProfile(viaProfile);
                }

            }
            addOnChangeListeners();
        } else {
            addOnChangeListeners();
        }
        // Checked means automatic IP settings, so the manual address block is hidden; unchecked
        // shows it. This reacts only to later changes of the switch and does not set the block's
        // visibility by itself.
        swIpIsAutoSettings.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if (!checked) {
                    llManualPart.setVisibility(View.VISIBLE);
                } else {
                    llManualPart.setVisibility(View.GONE);
                }
            }
        });
        // Same pattern for DNS: checked hides the manual DNS fields and unchecked shows them.
        swIsAutoDns.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if (!checked) {
                    llDNSPart.setVisibility(View.VISIBLE);
                } else {
                    llDNSPart.setVisibility(View.GONE);
                }
            }
        });
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(InterfaceDetailInfoUpdatedEvent event) {
        LogHelper.d("onEventMainThread InterfaceDetailInfoUpdatedEvent " + event.interfaceName);
        // Compares against the profileName extra. When the screen was opened with a serialized
        // profile that extra is null, equals returns false, and the event is ignored.
        if (isVisible() && event.interfaceName != null && event.interfaceName.equals(getIntent().getStringExtra("profileName"))) {
            // Only events for the requested interface refill the form.
            PPTPManagerProfile profile = (PPTPManagerProfile) InternetManagerProfile.getProfile(event.interfaceName);
            // A profile no longer listed leaves the form hidden, as in the Ethernet editor.
            if (profile == null) return;
            if (profile.via != null && profile.via.name != null) {
                viaProfile = InternetManagerProfile.getProfile(profile.via.name);
                if (viaProfile != null) {
                    super.setViaProfile(viaProfile);
                }

            }
            setPptpData(profile);
            vgPPTPContainer.setVisibility(View.VISIBLE);
            hideLoading();
            addOnChangeListeners();
        }
    }

    /**
     * Copies every stored value into the widgets and remembers the profile for saveData. The via
     * part is set separately by the callers, before this in the event path and after it in
     * onCreate.
     */
    private void setPptpData(PPTPManagerProfile profile) {
        profileForEdit = profile;
        etInterfaceDescription.setText(profileForEdit.description);
        swIsActive.setChecked(profileForEdit.isActive);
        swIsUsedForInternet.setChecked(profileForEdit.isUsedForInternet);

        if (profileForEdit.serviceAddress != null)
            etServiceAddress.setText(profileForEdit.serviceAddress);
        cbIsCppEnabled.setChecked(profileForEdit.isCppEnabled);
        cbIsEncryptionEnabled.setChecked(profileForEdit.isEncryptionEnabled);

        if (profileForEdit.username != null)
            etUsername.setText(profileForEdit.username);
        if (profileForEdit.password != null)
            etPassword.setText(profileForEdit.password);
        // Matching ignores case and spaces, so a stored "Ms Chap" would select an entry written
        // "MS CHAP". The loop does not stop at a hit, so the last matching entry wins. With no
        // match the spinner keeps its current selection.
        if (profileForEdit.authenticationMethod != null) {
            LogHelper.d("Authentication Method: " + profileForEdit.authenticationMethod);
            // Uses the same string array that saveData indexes by spinner position, so a method
            // saved here selects the same entry when reloaded.
            String[] authenticationMethodArray = RemoteApplication.getContext().getResources().getStringArray(R.array.wifi_authentication_method_list);
            for (int i = 0; i < authenticationMethodArray.length; i++) {
                if (authenticationMethodArray[i].toLowerCase().replace(" ", "").equals(profileForEdit.authenticationMethod.toLowerCase().replace(" ", ""))) {
                    spAuthenticationMethod.setSelection(i);
                }
            }
        }

        // Only a non-empty local IP switches the form to manual addressing. An empty or null IP
        // leaves the switch as the layout set it and does not copy remoteIp.
        if ((profileForEdit.ip != null && profileForEdit.ip.length() > 0)) {
            swIpIsAutoSettings.setChecked(false);
            if (profileForEdit.ip != null)
                etIpaddress.setText(profileForEdit.ip);
            if (profileForEdit.remoteIp != null)
                etRemoteIpaddress.setText(profileForEdit.remoteIp);
        }

        if ((profileForEdit.dns1 != null && profileForEdit.dns1.length() > 0) || (profileForEdit.dns2 != null && profileForEdit.dns2.length() > 0)) {
            swIsAutoDns.setChecked(false);
            if (profileForEdit.dns1 != null)
                etDns1.setText(profileForEdit.dns1);
            if (profileForEdit.dns2 != null)
                etDns2.setText(profileForEdit.dns2);
        }

        cbAutoTCPMSS.setChecked(profile.autoTcpmss);

        initInfoPart(profile);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogHelper.d("onResume");
        showErrorsFromHelper();
    }

    /**
     * consumeErrors hands over pending parameter errors, and each one is marked on its field.
     * Names without a field on this screen fall to default and are ignored. Runs on every resume,
     * so errors recorded while the activity was in the background show up when it returns.
     */
    private void showErrorsFromHelper() {
        for (ErrorHelper.ParameterName parameterName : ErrorHelper.consumeErrors()) {
            switch (parameterName) {
                case ServiceAddress:
                    LayoutHelper.showErrorIcon(etServiceAddress);
                    break;
                case Username:
                    LayoutHelper.showErrorIcon(etUsername);
                    break;
                case Password:
                    LayoutHelper.showErrorIcon(etPassword);
                    break;
                case IpAddress:
                    LayoutHelper.showErrorIcon(etIpaddress);
                    break;
                case RemoteIpAddress:
                    LayoutHelper.showErrorIcon(etRemoteIpaddress);
                    break;
                case Dns1:
                    LayoutHelper.showErrorIcon(etDns1);
                    break;
                case Dns2:
                    LayoutHelper.showErrorIcon(etDns2);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void addOnChangeListeners() {
        super.addOnChangeListeners();
        DataChangedListenerHelper.addListenerToChange(this, etServiceAddress);
        DataChangedListenerHelper.addListenerToChange(this, etUsername);
        DataChangedListenerHelper.addListenerToChange(this, etPassword);
        DataChangedListenerHelper.addListenerToChange(this, swIpIsAutoSettings);
        DataChangedListenerHelper.addListenerToChange(this, etIpaddress);
        DataChangedListenerHelper.addListenerToChange(this, etRemoteIpaddress);
        DataChangedListenerHelper.addListenerToChange(this, spAuthenticationMethod);
        DataChangedListenerHelper.addListenerToChange(this, cbIsEncryptionEnabled);
        DataChangedListenerHelper.addListenerToChange(this, cbIsCppEnabled);
        DataChangedListenerHelper.addListenerToChange(this, swIsAutoDns);
        DataChangedListenerHelper.addListenerToChange(this, etDns1);
        DataChangedListenerHelper.addListenerToChange(this, etDns2);
        DataChangedListenerHelper.addListenerToChange(this, cbAutoTCPMSS);
    }

    @Override
    public void saveData() {
        // Starts from the via part's result, so an invalid via alone blocks saving even when every
        // PPTP field is valid.
        Boolean isDataCorrect = super.isViaCorrect();
        PPTPManagerProfile profile;
        if (profileForEdit == null) {
            profile = new PPTPManagerProfile();
            // A new profile takes the next free PPTP index, and its name is built from it: index 2
            // gives the name "PPTP2".
            profile.index = InternetManagerProfileHelper.getNextAvailableInterfaceIndex(InternetManagerProfile.InterfaceType.PPTP);
            profile.name = "PPTP" + profile.index;
        } else {
            profile = profileForEdit;
        }
        profile.via = getVia();
        profile.description = etInterfaceDescription.getText().toString();
        profile.isActive = swIsActive.isChecked();
        profile.isUsedForInternet = swIsUsedForInternet.isChecked();

        profile.serviceAddress = etServiceAddress.getText().toString();
        if (profile.serviceAddress.length() == 0) {
            LayoutHelper.showErrorIcon(etServiceAddress);
            isDataCorrect = false;
        } else {
            LayoutHelper.hideErrorIcon(etServiceAddress);
        }

        profile.username = etUsername.getText().toString();
        if (!ValidationHelper.isLoginValid(profile.username)) {
            LayoutHelper.showErrorIcon(etUsername);
            isDataCorrect = false;
        } else {
            LayoutHelper.hideErrorIcon(etUsername);
        }

        profile.password = etPassword.getText().toString();
        if (!ValidationHelper.isPasswordValid(profile.password)) {
            LayoutHelper.showErrorIcon(etPassword);
            isDataCorrect = false;
        } else {
            LayoutHelper.hideErrorIcon(etPassword);
        }

        // With auto IP on, ip and remoteIp are cleared. The local IP is required; the remote IP
        // may be empty.
        if (!swIpIsAutoSettings.isChecked()) {

            profile.ip = etIpaddress.getText().toString();
            if (!ValidationHelper.isIpAddressValid(profile.ip)) {
                LayoutHelper.showErrorIcon(etIpaddress);
                isDataCorrect = false;
            } else {
                LayoutHelper.hideErrorIcon(etIpaddress);
            }

            profile.remoteIp = etRemoteIpaddress.getText().toString();
            // An empty remote IP is accepted and clears its error icon; only a non-empty invalid
            // value fails.
            if (profile.remoteIp.length() != 0 && !ValidationHelper.isIpAddressValid(profile.remoteIp)) {
                LayoutHelper.showErrorIcon(etRemoteIpaddress);
                isDataCorrect = false;
            } else {
                LayoutHelper.hideErrorIcon(etRemoteIpaddress);
            }
        } else {
            profile.ip = "";
            profile.remoteIp = "";
        }
        // Stores the array entry itself, not the position, so setPptpData can find it again by
        // text.
        profile.authenticationMethod = getResources().getStringArray(R.array.wifi_authentication_method_list)[spAuthenticationMethod.getSelectedItemPosition()];


        profile.autoTcpmss = cbAutoTCPMSS.isChecked();
        profile.isEncryptionEnabled = cbIsEncryptionEnabled.isChecked();
        profile.isCppEnabled = cbIsCppEnabled.isChecked();

        // Once DNS is manual, DNS1 is required and DNS2 may be empty. With auto DNS, the stored
        // values are cleared.
        if (!swIsAutoDns.isChecked()) {
            profile.dns1 = etDns1.getText().toString();
            profile.dns2 = etDns2.getText().toString();

            // DNS2 is checked before DNS1, but both checks always run, so the order only affects
            // which icon updates first.
            if (profile.dns2.length() != 0 && !ValidationHelper.isIpAddressValid(profile.dns2)) {
                LayoutHelper.showErrorIcon(etDns2);
                isDataCorrect = false;
            } else {
                LayoutHelper.hideErrorIcon(etDns2);
            }

            if (!ValidationHelper.isIpAddressValid(profile.dns1)) {
                LayoutHelper.showErrorIcon(etDns1);
                isDataCorrect = false;
            } else {
                LayoutHelper.hideErrorIcon(etDns1);
            }
        } else {
            profile.dns1 = "";
            profile.dns2 = "";
        }

        // Only a valid form is saved, and it then opens the interface list. An invalid form stays
        // on screen with a short toast, and only the analytics label differs between the two
        // outcomes.
        if (isDataCorrect) {
            AnalyticsHelper.logEvent(getEventName(), "Valid");
            InternetManager.save(profile);
            startActivity(new Intent(this, InterfacesListActivity.class));
        } else {
            AnalyticsHelper.logEvent(getEventName(), "Invalid");
            Toast.makeText(this, R.string.wrong_manual_network_data, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public String getEventName() {
        return "ManualConfigParamsPPTP";
    }
}

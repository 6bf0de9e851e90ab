/*
 * Lets the user create or edit an L2TP interface profile, on top of the via-interface section
 * provided by ActivityWithViaPart. onCreate fills the form in one of three ways: from a serialized
 * profile extra, from nothing for a new profile, or later from onEventMainThread when a
 * profileName extra makes it request the data and wait behind a loading view. setL2tpData copies a
 * profile into the widgets and keeps it as profileForEdit. saveData reads the widgets back into
 * that object, or into a new one, and validates every field before saving and returning to the
 * interface list. Errors reported through ErrorHelper are marked on the fields each time the
 * screen resumes.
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
import com.beldebex.remote.managers.internet.models.profiles.L2TPManagerProfile;
import com.beldebex.remote.ui.internet.InterfacesListActivity;

public class L2TPActivity extends ActivityWithViaPart {

    @InjectView(R.id.L2TPContainer)
    ViewGroup vgL2TPContainer;

    @InjectView(R.id.etServiceAddress)
    EditText etServiceAddress;
    @InjectView(R.id.etUsername)
    EditText etUsername;
    @InjectView(R.id.etPassword)
    EditText etPassword;
    @InjectView(R.id.swIpIsAutoSettings)
    Switch swIpIsAutoSettings;
    @InjectView(R.id.llManualPart)
    LinearLayout llManualPart;
    @InjectView(R.id.etIpAddress)
    EditText etIpaddress;
    @InjectView(R.id.etRemoteIpaddress)
    EditText etRemoteIpaddress;
    @InjectView(R.id.spAuthenticationMethod)
    Spinner spAuthenticationMethod;
    @InjectView(R.id.swIsAutoDns)
    Switch swIsAutoDns;
    @InjectView(R.id.llDNSPart)
    LinearLayout llDNSPart;
    @InjectView(R.id.etDns1)
    EditText etDns1;
    @InjectView(R.id.etDns2)
    EditText etDns2;
    @InjectView(R.id.cbAutoTCPMSS)
    CheckBox cbAutoTCPMSS;

    /**
     * Set by setL2tpData. While null, saveData builds a new profile with the next free L2TP index
     * instead of updating this object.
     */
    private L2TPManagerProfile profileForEdit;
    /**
     * Looked up by the edited profile's via name and handed to the parent. It stays null when that
     * name is not found.
     */
    private InternetManagerProfile viaProfile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual_settings_l2tp);
        // Must follow setContentView so the lookups find this layout's views; every later step
        // uses the injected fields.
        ButterKnife.inject(this);
        super.initViaPart(true);

        String profileName = getIntent().getStringExtra("profileName");

        // A profileName extra means the form stays hidden behind a loading view until
        // onEventMainThread receives an InterfaceDetailInfoUpdatedEvent for that name.
        if (profileName != null) {
            InternetManagerProfileHelper.getL2TPData(profileName);
            vgL2TPContainer.setVisibility(View.GONE);
            showDefaultLoading();
        } else {
            // A serialized profile extra fills the form at once. With neither extra, the form
            // starts with the layout's defaults, as for a new profile.
            if (getIntent().hasExtra("profile")) {
                L2TPManagerProfile profile = (L2TPManagerProfile) getIntent().getSerializableExtra("profile");
                setL2tpData(profile);
                if(profile != null &&
                        profile.via != null &&
                        profile.via.name != null)
                {
                    viaProfile = InternetManagerProfile.getProfile(profile.via.name);
                    if(viaProfile != null)
                        super.setViaProfile(viaProfile);
                }
                // In every path, change listeners are attached only after the form has been
                // filled, including the delayed path in onEventMainThread.
                addOnChangeListeners();
            } else {
                addOnChangeListeners();
            }
        }

        // Checked means automatic addressing, so the manual IP panel is hidden; unchecked shows
        // it. This listener is set after the profile extra has been applied, so it reacts only to
        // later toggles.
        swIpIsAutoSettings.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    llManualPart.setVisibility(View.VISIBLE);
                } else {
                    llManualPart.setVisibility(View.GONE);
                }
            }
        });

        // Same rule for DNS: checked hides the manual DNS panel, unchecked shows it.
        swIsAutoDns.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    llDNSPart.setVisibility(View.VISIBLE);
                } else {
                    llDNSPart.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        LogHelper.d("onResume");
        // ErrorHelper's errors are consumed here, so each reported field gets its error icon on
        // this resume and the errors are not returned again.
        showErrorsFromHelper();
    }

    /**
     * Acts only while the screen is visible and only for the profile name this screen was opened
     * with. With no profileName extra, getStringExtra gives null, equals returns false, and every
     * event is ignored.
     */
    public void onEventMainThread(InterfaceDetailInfoUpdatedEvent event) {
        LogHelper.d("onEventMainThread InterfaceDetailInfoUpdatedEvent " + event.interfaceName);

        if (isVisible() && event.interfaceName.equals(getIntent().getStringExtra("profileName"))) {
            L2TPManagerProfile profile = (L2TPManagerProfile) InternetManagerProfile.getProfile(event.interfaceName);
            // A profile no longer listed leaves the form hidden, as in the Ethernet editor.
            if (profile == null) return;
            if(profile.via != null &&
                    profile.via.name != null)
            {
                viaProfile = InternetManagerProfile.getProfile(profile.via.name);
                if(viaProfile != null)
                    super.setViaProfile(viaProfile);
            }
            // Fields are filled before the form is shown and the loading view hidden, and
            // listeners are attached last, matching onCreate's order.
            setL2tpData(profile);
            vgL2TPContainer.setVisibility(View.VISIBLE);
            hideLoading();

            addOnChangeListeners();
        }
    }

    /**
     * Besides filling the widgets, remembers the profile in profileForEdit so that saveData writes
     * into the same object. Null text values leave the widget's existing text in place.
     */
    private void setL2tpData(L2TPManagerProfile profile) {

        profileForEdit = profile;

        etInterfaceDescription.setText(profile.description);
        swIsActive.setChecked(profile.isActive);
        swIsUsedForInternet.setChecked(profile.isUsedForInternet);

        if (profile.serviceAddress != null) {
            etServiceAddress.setText(profile.serviceAddress);
        }

        if (profile.username != null) {
            etUsername.setText(profile.username);
        }

        if (profile.password != null) {
            etPassword.setText(profile.password);
        }

        if (profile.authenticationMethod != null) {
            LogHelper.d("Authentication Method: " + profile.authenticationMethod);
            // Selection compares lowercased strings with spaces removed, so a stored value that
            // differs from a list entry only in case or spacing still matches. The loop does not
            // break, so the last match wins. With no match, the spinner keeps its current
            // position.
            String[] wifiListOfSecurities =
                    RemoteApplication.getContext().getResources().getStringArray(R.array.wifi_authentication_method_list);

            for (int i = 0; i < wifiListOfSecurities.length; i++) {
                if (wifiListOfSecurities[i].toLowerCase()
                        .replace(" ", "")
                        .equals(profile.authenticationMethod.toLowerCase().replace(" ", ""))) {
                    spAuthenticationMethod.setSelection(i);
                }
            }
        }

        // A non-empty stored ip switches to manual addressing. An empty or null ip leaves the
        // switch as the layout set it, and remoteIp is then not shown either.
        if (profile.ip != null && profile.ip.length() > 0) {
            swIpIsAutoSettings.setChecked(false);
            if (profile.ip != null) etIpaddress.setText(profile.ip);
            if (profile.remoteIp != null) etRemoteIpaddress.setText(profile.remoteIp);
        }

        // Either DNS value being non-empty selects manual DNS. For example, an empty dns1 with a
        // set dns2 still unchecks the switch and fills both fields.
        if ((profile.dns1 != null && profile.dns1.length() > 0) ||
                (profile.dns2 != null && profile.dns2.length() > 0)) {
            swIsAutoDns.setChecked(false);
            if (profile.dns1 != null) etDns1.setText(profile.dns1);
            if (profile.dns2 != null) etDns2.setText(profile.dns2);
        }

        cbAutoTCPMSS.setChecked(profile.autoTcpmss);

        initInfoPart(profile);
    }

    /**
     * Maps each consumed error to its field. Error parameters that have no field on this form
     * match no case and have no effect.
     */
    private void showErrorsFromHelper() {
        for (ErrorHelper.ParameterName currentParam : ErrorHelper.consumeErrors()) {
            switch (currentParam) {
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
            }
        }
    }

    /**
     * Adds this form's eleven widgets to the parent's set, so an edit to any of them is reported
     * through DataChangedListenerHelper.
     */
    @Override
    public void addOnChangeListeners(){
        super.addOnChangeListeners();
        DataChangedListenerHelper.addListenerToChange(this, etServiceAddress);
        DataChangedListenerHelper.addListenerToChange(this, etUsername);
        DataChangedListenerHelper.addListenerToChange(this, etPassword);
        DataChangedListenerHelper.addListenerToChange(this, swIpIsAutoSettings);
        DataChangedListenerHelper.addListenerToChange(this, etIpaddress);
        DataChangedListenerHelper.addListenerToChange(this, etRemoteIpaddress);
        DataChangedListenerHelper.addListenerToChange(this, spAuthenticationMethod);
        DataChangedListenerHelper.addListenerToChange(this, swIsAutoDns);
        DataChangedListenerHelper.addListenerToChange(this, etDns1);
        DataChangedListenerHelper.addListenerToChange(this, etDns2);
        DataChangedListenerHelper.addListenerToChange(this, cbAutoTCPMSS);
    }

    @Override
    public void saveData() {
        // Validation starts from the via check, and each failed field only clears the flag. Every
        // field is therefore checked and marked in one pass instead of stopping at the first
        // error.
        boolean isAllFieldsValid = super.isViaCorrect();

        L2TPManagerProfile profile;
        // A new profile takes the next free L2TP index and is named from it; for example, index 2
        // gives the name "L2TP2".
        if (profileForEdit == null) {
            profile = new L2TPManagerProfile();
            profile.index = InternetManagerProfileHelper.getNextAvailableInterfaceIndex(InternetManagerProfile.InterfaceType.L2TP);
            profile.name = "L2TP" + profile.index;
        } else {
            // When editing, the values below are written into the loaded object before validation
            // finishes, so it holds the form's values even when saving is refused.
            profile = profileForEdit;
        }

        profile.via = getVia();
        profile.description = etInterfaceDescription.getText().toString();
        profile.isActive = swIsActive.isChecked();
        profile.isUsedForInternet = swIsUsedForInternet.isChecked();

        profile.serviceAddress = etServiceAddress.getText().toString();
        // The service address only has to be non-empty; its format is not checked.
        if (profile.serviceAddress.length() == 0) {
            isAllFieldsValid = false;
            LayoutHelper.showErrorIcon(etServiceAddress);
        } else {
            LayoutHelper.hideErrorIcon(etServiceAddress);
        }

        profile.username = etUsername.getText().toString();
        if (!ValidationHelper.isLoginValid(profile.username)) {
            isAllFieldsValid = false;
            LayoutHelper.showErrorIcon(etUsername);
        } else {
            LayoutHelper.hideErrorIcon(etUsername);
        }

        profile.password = etPassword.getText().toString();
        if (!ValidationHelper.isPasswordValid(profile.password)) {
            isAllFieldsValid = false;
            LayoutHelper.showErrorIcon(etPassword);
        } else {
            LayoutHelper.hideErrorIcon(etPassword);
        }

        // With automatic addressing on, ip and remoteIp are cleared.
        if (!swIpIsAutoSettings.isChecked()) {

            profile.ip = etIpaddress.getText().toString();
            if (!ValidationHelper.isIpAddressValid(profile.ip)) {
                isAllFieldsValid = false;
                LayoutHelper.showErrorIcon(etIpaddress);
            } else {
                LayoutHelper.hideErrorIcon(etIpaddress);
            }

            profile.remoteIp = etRemoteIpaddress.getText().toString();
            // The remote IP is optional: empty passes, and anything else must be a valid address.
            // The local ip above must always be valid when addressing is manual.
            if (profile.remoteIp.length() != 0 && !ValidationHelper.isIpAddressValid(profile.remoteIp)) {
                isAllFieldsValid = false;
                LayoutHelper.showErrorIcon(etRemoteIpaddress);
            } else {
                LayoutHelper.hideErrorIcon(etRemoteIpaddress);
            }
        } else {
            profile.ip = "";
            profile.remoteIp = "";
        }

        // Saves the list entry at the spinner's position, so the stored string uses the list's
        // spelling, not the spelling that was loaded. It reads the same array that setL2tpData
        // used to choose the index.
        profile.authenticationMethod =
                getResources().getStringArray(R.array.wifi_authentication_method_list)
                    [spAuthenticationMethod.getSelectedItemPosition()];

        profile.autoTcpmss = cbAutoTCPMSS.isChecked();


        // With automatic DNS on, dns1 and dns2 are cleared.
        if(!swIsAutoDns.isChecked()){
            profile.dns1 = etDns1.getText().toString();
            profile.dns2 = etDns2.getText().toString();

            // dns2 is optional in the same way as remoteIp, while dns1 must be a valid address
            // whenever manual DNS is on.
            if (profile.dns2.length() != 0 && !ValidationHelper.isIpAddressValid(profile.dns2)) {
                isAllFieldsValid = false;
                LayoutHelper.showErrorIcon(etDns2);
            } else {
                LayoutHelper.hideErrorIcon(etDns2);
            }

            if (!ValidationHelper.isIpAddressValid(profile.dns1)) {
                isAllFieldsValid = false;
                LayoutHelper.showErrorIcon(etDns1);
            } else {
                LayoutHelper.hideErrorIcon(etDns1);
            }
        } else {
            profile.dns1 = "";
            profile.dns2 = "";
        }


        // Only a fully valid form is saved and leads on to the interface list. Otherwise a toast
        // is shown and the user stays on the form with the failed fields marked.
        if (isAllFieldsValid) {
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
        return "ManualConfigParamsL2TP";
    }
}

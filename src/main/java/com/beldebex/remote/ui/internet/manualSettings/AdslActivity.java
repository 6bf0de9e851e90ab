/*
 * Edits an ADSL interface profile: either a new one, or an existing one named by the "profileName"
 * intent extra. For an existing profile, onCreate requests its data and hides the form behind a
 * loading indicator. The form appears when onEventMainThread receives the matching event and
 * setAdslData copies the profile into the widgets, keeping it in profileForEdit. saveData reads
 * the widgets back into that profile or a new one, validates them, then either saves and opens the
 * interface list or shows a toast.
 */
package com.beldebex.remote.ui.internet.manualSettings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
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
import com.beldebex.remote.helpers.AnalyticsHelper;
import com.beldebex.remote.helpers.DataChangedListenerHelper;
import com.beldebex.remote.helpers.ErrorHelper;
import com.beldebex.remote.helpers.InternetManagerProfileHelper;
import com.beldebex.remote.helpers.LayoutHelper;
import com.beldebex.remote.helpers.ValidationHelper;
import com.beldebex.remote.managers.internet.InternetManager;
import com.beldebex.remote.managers.internet.events.InterfaceDetailInfoUpdatedEvent;
import com.beldebex.remote.managers.internet.models.profiles.InternetManagerProfile;
import com.beldebex.remote.managers.internet.models.profiles.dsl.adsl.AdslManagerProfile;
import com.beldebex.remote.ui.internet.InterfacesListActivity;

public class AdslActivity extends BaseManualSettingsActivity {
    @SuppressWarnings("unused")
    @InjectView(R.id.adslContainer)
    ViewGroup vgAdslContainer;

    @SuppressWarnings("unused")
    @InjectView(R.id.etInterfaceDescription)
    EditText etInterfaceDescription;

    @SuppressWarnings("unused")
    @InjectView(R.id.swIsActive)
    Switch swIsActive;

    @SuppressWarnings("unused")
    @InjectView(R.id.swIsUsedForInternet)
    Switch swIsUsedForInternet;

    @SuppressWarnings("unused")
    @InjectView(R.id.etVpi)
    EditText etVpi;

    @SuppressWarnings("unused")
    @InjectView(R.id.etVci)
    EditText etVci;

    @SuppressWarnings("unused")
    @InjectView(R.id.spEncapsulation)
    Spinner spEncapsulation;

    @SuppressWarnings("unused")
    @InjectView(R.id.swIpIsAutoSettings)
    Switch swIpIsAutoSettings;

    @SuppressWarnings("unused")
    @InjectView(R.id.llManualPart)
    LinearLayout llManualPart;

    @SuppressWarnings("unused")
    @InjectView(R.id.etIpAddress)
    EditText etIpaddress;

    @SuppressWarnings("unused")
    @InjectView(R.id.etMask)
    EditText etMask;

    @SuppressWarnings("unused")
    @InjectView(R.id.etGateway)
    EditText etGateway;


    @SuppressWarnings("unused")
    @InjectView(R.id.swIsAutoDns)
    Switch swIsAutoDns;

    @SuppressWarnings("unused")
    @InjectView(R.id.llDNSPart)
    LinearLayout llDNSPart;

    @SuppressWarnings("unused")
    @InjectView(R.id.etDns1)
    EditText etDns1;

    @SuppressWarnings("unused")
    @InjectView(R.id.etDns2)
    EditText etDns2;

    /**
     * Null until setAdslData runs. While it is null, saveData builds a new profile; once it is
     * set, saveData writes the form into this same object before saving it.
     */
    private AdslManagerProfile profileForEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual_settings_adsl);
        // Binding must follow setContentView, because the injector looks up each view in the
        // inflated layout and fails on any missing id.
        ButterKnife.inject(this);

        // Without the extra the form starts empty and is saved as a new profile.
        String profileName = getIntent().getStringExtra("profileName");
        if (profileName != null) {
            // The data is not returned here; it arrives later as an
            // InterfaceDetailInfoUpdatedEvent handled in onEventMainThread.
            InternetManagerProfileHelper.getAdslData(profileName);
            vgAdslContainer.setVisibility(View.GONE);
            showDefaultLoading();
        } else {
            // On the edit path, setAdslData attaches the change listeners only after filling the
            // fields. Its own setText and setChecked calls therefore run before any change
            // listener is registered.
            addOnChangeListeners();
        }

        // Checked hides the manual IP fields and unchecked shows them. This listener is registered
        // before any profile loads, so setAdslData's setChecked(false) for a profile with a static
        // IP also reveals those fields.
        swIpIsAutoSettings.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (!isChecked) {
                    llManualPart.setVisibility(View.VISIBLE);
                } else {
                    llManualPart.setVisibility(View.GONE);
                }
            }
        });

        // Same pattern for DNS: unchecked shows the dns1 and dns2 fields, checked hides them.
        swIsAutoDns.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (!isChecked) {
                    llDNSPart.setVisibility(View.VISIBLE);
                } else {
                    llDNSPart.setVisibility(View.GONE);
                }
            }
        });

        etInterfaceDescription.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                etInterfaceDescription.setTextColor(getResources().getColor(hasFocus ? R.color.zy_azure : R.color.zy_warm_grey));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        LogHelper.d("onResume");

        // Runs on every resume, including the first one after onCreate, so fields named by
        // ErrorHelper are marked each time the screen comes to the front.
        showErrorsFromHelper();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(InterfaceDetailInfoUpdatedEvent event) {
        LogHelper.d("onEventMainThread InterfaceDetailInfoUpdatedEvent " + event.interfaceName);
        // Events are ignored unless the screen is visible. The container stays hidden until an
        // event is handled here. The profile looked up by interface name is cast to
        // AdslManagerProfile. A profile no longer listed leaves the form hidden, as in the
        // Ethernet editor.
        if (isVisible() && event.interfaceName.equals(getIntent().getStringExtra("profileName"))) {
            AdslManagerProfile profile = (AdslManagerProfile) InternetManagerProfile.getProfile(event.interfaceName);
            if (profile == null) return;
            setAdslData(profile);
            vgAdslContainer.setVisibility(View.VISIBLE);
            hideLoading();
        }
    }

    /**
     * VPI and VCI fields are left untouched when the profile holds null. The encapsulation is
     * matched by exact string against the resource array; with no match the spinner keeps its
     * current selection.
     */
    private void setAdslData(AdslManagerProfile profile) {
        profileForEdit = profile;

        etInterfaceDescription.setText(profile.description);
        swIsActive.setChecked(profile.isActive);
        swIsUsedForInternet.setChecked(profile.isUsedForInternet);

        if (profile.vpi != null)
            etVpi.setText(String.valueOf(profile.vpi));

        if (profile.vci != null)
            etVci.setText(String.valueOf(profile.vci));

        String[] profileTypes = getResources().getStringArray(R.array.activity_manual_adsl_encapsulation_list);

        for (int i = 0; i < profileTypes.length; i++) {
            if (profileTypes[i].equals(profile.encapsulation)) {
                spEncapsulation.setSelection(i);
                break;
            }
        }

        // Only a non-empty ip switches to manual IP mode. A null or empty ip leaves the switch as
        // the layout set it, and mask and gateway are copied only in this branch.
        if (profile.ip != null && profile.ip.length() > 0) {
            swIpIsAutoSettings.setChecked(false);
            etIpaddress.setText(profile.ip);
            etMask.setText(profile.mask);
            etGateway.setText(profile.gateway);
        }


        // A non-empty value in either DNS field switches to manual DNS. For example, an empty dns1
        // with a set dns2 unchecks the switch, puts an empty string in etDns1 and the address in
        // etDns2.
        if ((profile.dns1 != null && profile.dns1.length() > 0) || (profile.dns2 != null && profile.dns2.length() > 0)) {
            swIsAutoDns.setChecked(false);
            if (profile.dns1 != null) {
                etDns1.setText(profile.dns1);
            }
            if (profile.dns2 != null) {
                etDns2.setText(profile.dns2);
            }
        }

        addOnChangeListeners();
        initInfoPart(profile);
    }

    /**
     * Registers all thirteen editable widgets with DataChangedListenerHelper under this activity.
     * It is called from onCreate for a new profile and from setAdslData for an existing one.
     */
    public void addOnChangeListeners() {
        DataChangedListenerHelper.addListenerToChange(this, etInterfaceDescription);
        DataChangedListenerHelper.addListenerToChange(this, swIsActive);
        DataChangedListenerHelper.addListenerToChange(this, swIsUsedForInternet);

        DataChangedListenerHelper.addListenerToChange(this, etVpi);
        DataChangedListenerHelper.addListenerToChange(this, etVci);
        DataChangedListenerHelper.addListenerToChange(this, spEncapsulation);

        DataChangedListenerHelper.addListenerToChange(this, swIpIsAutoSettings);
        DataChangedListenerHelper.addListenerToChange(this, etIpaddress);
        DataChangedListenerHelper.addListenerToChange(this, etMask);
        DataChangedListenerHelper.addListenerToChange(this, etGateway);

        DataChangedListenerHelper.addListenerToChange(this, swIsAutoDns);
        DataChangedListenerHelper.addListenerToChange(this, etDns1);
        DataChangedListenerHelper.addListenerToChange(this, etDns2);
    }

    private void showErrorsFromHelper() {
        // Each reported parameter puts an error icon on its field; parameters without a case here
        // leave no mark.
        for (ErrorHelper.ParameterName errorParameter : ErrorHelper.consumeErrors()) {
            switch (errorParameter) {
                case Vpi:
                    LayoutHelper.showErrorIcon(etVpi);
                    break;
                case Vci:
                    LayoutHelper.showErrorIcon(etVci);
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
     * Every check runs and only clears isValid instead of returning early, so all bad fields get
     * their error icons in one pass. The profile is saved only if isValid is still true at the
     * end.
     */
    @Override
    public void saveData() {
        AdslManagerProfile profile;
        Boolean isValid = true;

        if (profileForEdit == null) {
            profile = new AdslManagerProfile();
            // A new profile always gets index 0 and the fixed name set here.
            profile.index = 0;
            profile.name = "Adsl0/Pvc0";
        } else {
            profile = profileForEdit;
        }

        profile.description = etInterfaceDescription.getText().toString();
        profile.isActive = swIsActive.isChecked();
        profile.isUsedForInternet = swIsUsedForInternet.isChecked();

        String vpi = etVpi.getText().toString();
        // VPI must pass isPositiveInteger and be at most 255. For example, "8" is stored, while
        // "256" is marked as an error and leaves profile.vpi as it was.
        if (!ValidationHelper.isPositiveInteger(vpi) || Integer.valueOf(vpi) > 255) {
            LayoutHelper.showErrorIcon(etVpi);
            isValid = false;
        } else {
            LayoutHelper.hideErrorIcon(etVpi);
            profile.vpi = Integer.valueOf(vpi);
        }

        String vci = etVci.getText().toString();
        // VCI uses the same rule with an upper bound of 65534: "35" is accepted and "65535" is
        // rejected.
        if (!ValidationHelper.isPositiveInteger(vci) || Integer.valueOf(vci) > 65534) {
            LayoutHelper.showErrorIcon(etVci);
            isValid = false;
        } else {
            LayoutHelper.hideErrorIcon(etVci);
            profile.vci = Integer.valueOf(vci);
        }

        // Validated only in manual mode; cleared when automatic IP settings are on.
        profile.ip = etIpaddress.getText().toString();
        profile.mask = etMask.getText().toString();
        profile.gateway = etGateway.getText().toString();

        // In manual mode the gateway, mask and address are each checked on their own, so any
        // combination of the three can be marked.
        if (!swIpIsAutoSettings.isChecked()) {
            if (!ValidationHelper.isIpAddressValid(profile.gateway)) {
                LayoutHelper.showErrorIcon(etGateway);
                isValid = false;
            } else {
                LayoutHelper.hideErrorIcon(etGateway);
            }
            if (!ValidationHelper.isIpAddressValid(profile.mask)) {
                LayoutHelper.showErrorIcon(etMask);
                isValid = false;
            } else {
                LayoutHelper.hideErrorIcon(etMask);
            }
            if (!ValidationHelper.isIpAddressValid(profile.ip)) {
                LayoutHelper.showErrorIcon(etIpaddress);
                isValid = false;
            } else {
                LayoutHelper.hideErrorIcon(etIpaddress);
            }
        } else {
            profile.ip = null;
            profile.mask = null;
            profile.gateway = null;
        }

        // The stored value is the array entry at the spinner's position, the reverse of the lookup
        // in setAdslData, so both depend on the same array order.
        profile.encapsulation = getResources().getStringArray(R.array.activity_manual_adsl_encapsulation_list)[spEncapsulation.getSelectedItemPosition()];

        // With automatic DNS on, dns1 and dns2 are cleared.
        if (!swIsAutoDns.isChecked()) {
            profile.dns1 = etDns1.getText().toString();
            profile.dns2 = etDns2.getText().toString();

            // The second DNS server is optional, so an empty dns2 passes; dns1 must always be a
            // valid address.
            if (profile.dns2.length() != 0 && !ValidationHelper.isIpAddressValid(profile.dns2)) {
                LayoutHelper.showErrorIcon(etDns2);
                isValid = false;
            } else {
                LayoutHelper.hideErrorIcon(etDns2);
            }

            if (!ValidationHelper.isIpAddressValid(profile.dns1)) {
                LayoutHelper.showErrorIcon(etDns1);
                isValid = false;
            } else {
                LayoutHelper.hideErrorIcon(etDns1);
            }
        } else {
            profile.dns1 = null;
            profile.dns2 = null;
        }

        // On success the outcome is logged as Valid, the profile is passed to InternetManager.save
        // and the interface list is started. Otherwise the outcome is logged as Invalid and a
        // short toast is shown, with the error icons left in place.
        if (isValid) {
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
        // Event name that saveData passes to AnalyticsHelper.logEvent.
        return "ManualConfigParamsAdsl";
    }
}

/*
 * Lets the user set the IPv4 address, mask, gateway and DNS servers of an Ethernet profile named
 * "Home" by hand, or leave each group automatic. onCreate wires the switches, registers a
 * one-profile list holding "Home", asks for that profile's Ethernet data and shows a loading
 * state. When an InterfaceDetailInfoUpdatedEvent arrives, its profile fills the form, the form
 * appears and change listeners are attached. saveData builds a new profile from the switches and
 * fields, validates each manual value, then either saves it and closes the screen or shows a
 * toast. onResume marks any fields reported by ErrorHelper.
 */
package com.beldebex.remote.ui.internet;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.R;
import com.beldebex.remote.helpers.DataChangedListenerHelper;
import com.beldebex.remote.helpers.ErrorHelper;
import com.beldebex.remote.helpers.InternetManagerProfileHelper;
import com.beldebex.remote.helpers.LayoutHelper;
import com.beldebex.remote.helpers.ValidationHelper;
import com.beldebex.remote.managers.internet.InternetManager;
import com.beldebex.remote.managers.internet.events.InterfaceDetailInfoUpdatedEvent;
import com.beldebex.remote.managers.internet.models.profiles.EthernetManagerProfile;
import com.beldebex.remote.managers.internet.models.profiles.InternetManagerProfile;
import com.beldebex.remote.ui.BaseActivityWithSaveLogic;

public class AltModeWanActivity extends BaseActivityWithSaveLogic {

    /**
     * Filled by ButterKnife.inject in onCreate. Until then every view field is null.
     */
    @InjectView(R.id.etEthernetIpaddress)
    EditText etEthernetIpAddress;
    @InjectView(R.id.etEthernetMask)
    EditText etEthernetMask;
    @InjectView(R.id.etEthernetGateway)
    EditText etEthernetGateway;
    @InjectView(R.id.etEthernetDns1)
    EditText etEthernetDns1;
    @InjectView(R.id.etEthernetDns2)
    EditText etEthernetDns2;

    @InjectView(R.id.llEthernetPart)
    LinearLayout llEthernetPart;
    @InjectView(R.id.swEthernetIpIsAutoSettings)
    Switch swEthernetIpIsAutoSettings;
    @InjectView(R.id.llEthernetManualPart)
    LinearLayout llEthernetManualPart;
    @InjectView(R.id.swEthernetIsAutoDns)
    Switch swEthernetIsAutoDns;
    @InjectView(R.id.llEthernetDNSPart)
    LinearLayout llEthernetDNSPart;
    @InjectView(R.id.ethernetContainer)
    ViewGroup vgEthernetContainer;


    public interface OnCloseDialogListener {
        void onCloseDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alt_mode_wan);
        // Must come after setContentView, because the views are looked up in the inflated layout,
        // and before initEthernetPart, which uses the switches.
        ButterKnife.inject(this);

        InternetManager.setBestStrategy();

        // The listeners are attached before setEthernetData can change the switches, so loaded
        // data also shows or hides the manual sections.
        initEthernetPart();
        EthernetManagerProfile home = new EthernetManagerProfile(false);
        home.name = "Home";
        // The profile list then holds only "Home", the same name passed to getEthernetData below
        // and set again in saveData.
        InternetManagerProfile.setProfiles(java.util.Collections.<InternetManagerProfile>singletonList(home));
        InternetManagerProfileHelper.getEthernetData("Home");

        // The form stays hidden behind the loading indicator until the event handler fills it.
        vgEthernetContainer.setVisibility(View.GONE);
        showDefaultLoading();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(InterfaceDetailInfoUpdatedEvent event) {
        LogHelper.d("onEventMainThread InterfaceDetailInfoUpdatedEvent " + event.interfaceName);
        // Events that arrive while the screen is not visible are dropped. The form is then not
        // filled and stays hidden.
        if (isVisible()) {
            // The cast throws if the profile found under the event's interface name is not an
            // EthernetManagerProfile.
            final EthernetManagerProfile ethernetProfile = (EthernetManagerProfile) InternetManagerProfile.getProfile(event.interfaceName);
            if (ethernetProfile == null) {
                LogHelper.w("Null ethernet profile");
                return;
            }

            setEthernetData(ethernetProfile);
            vgEthernetContainer.setVisibility(View.VISIBLE);
            hideLoading();
            // Attached after setEthernetData, so the text and switch changes made while loading
            // happen before any listener exists.
            addOnChangeListeners();
        }
    }

    public void setEthernetData(EthernetManagerProfile profile){
        if ((profile.ip != null && profile.ip.length() > 0)){
            swEthernetIpIsAutoSettings.setChecked(false);
            etEthernetIpAddress.setText(profile.ip);
            etEthernetMask.setText(profile.mask);
            etEthernetGateway.setText(profile.gateway);
        }

        // One non-empty DNS value is enough to switch DNS to manual. A null value leaves its
        // field's existing text unchanged.
        if ((profile.dns1 != null && profile.dns1.length() > 0) ||
                (profile.dns2 != null && profile.dns2.length() > 0) ) {
            swEthernetIsAutoDns.setChecked(false);

            if (profile.dns1 != null) etEthernetDns1.setText(profile.dns1);
            if (profile.dns2 != null) etEthernetDns2.setText(profile.dns2);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void saveData() {
        // Every manual field is checked, even after one fails, so all error icons are updated in
        // one pass.
        Boolean isValid = true;

        final EthernetManagerProfile ethernetManagerProfile = new EthernetManagerProfile(true);
        ethernetManagerProfile.name = "Home";
        ethernetManagerProfile.isActive = true;

        ethernetManagerProfile.isUsedForInternet = false;

        if (!swEthernetIsAutoDns.isChecked()) {
            ethernetManagerProfile.dns1 = etEthernetDns1.getText().toString();
            ethernetManagerProfile.dns2 = etEthernetDns2.getText().toString();

            if (ethernetManagerProfile.dns2.length() == 0
                    || ValidationHelper.isIpAddressValid(ethernetManagerProfile.dns2)) {
                LayoutHelper.hideErrorIcon(etEthernetDns2);
            } else {
                LayoutHelper.showErrorIcon(etEthernetDns2);
                isValid = false;
            }

            if (ValidationHelper.isIpAddressValid(ethernetManagerProfile.dns1)) {
                LayoutHelper.hideErrorIcon(etEthernetDns1);
            } else {
                LayoutHelper.showErrorIcon(etEthernetDns1);
                isValid = false;
            }

        } else {
            // In automatic mode the saved profile carries no DNS values, whatever text is left in
            // the fields.
            ethernetManagerProfile.dns1 = null;
            ethernetManagerProfile.dns2 = null;
        }
        // In manual IP mode, the ip, mask and gateway fields must all pass the same address check.
        // An empty field fails it, unlike dns2.
        if (!swEthernetIpIsAutoSettings.isChecked()) {
            ethernetManagerProfile.ip = etEthernetIpAddress.getText().toString();
            ethernetManagerProfile.mask = etEthernetMask.getText().toString();
            ethernetManagerProfile.gateway = etEthernetGateway.getText().toString();

            if (ValidationHelper.isIpAddressValid(ethernetManagerProfile.gateway)) {
                LayoutHelper.hideErrorIcon(etEthernetGateway);
            } else {
                LayoutHelper.showErrorIcon(etEthernetGateway);
                isValid = false;
            }

            if (ValidationHelper.isIpAddressValid(ethernetManagerProfile.mask)) {
                LayoutHelper.hideErrorIcon(etEthernetMask);
            } else {
                LayoutHelper.showErrorIcon(etEthernetMask);
                isValid = false;
            }

            if (ValidationHelper.isIpAddressValid(ethernetManagerProfile.ip)) {
                LayoutHelper.hideErrorIcon(etEthernetIpAddress);
            } else {
                LayoutHelper.showErrorIcon(etEthernetIpAddress);
                isValid = false;
            }

        } else {
            // Automatic addressing saves null for all three values, so stale field text is not
            // stored.
            ethernetManagerProfile.ip = null;
            ethernetManagerProfile.mask = null;
            ethernetManagerProfile.gateway = null;
        }

        // The profile is saved and the screen closed only if every checked field passed. Otherwise
        // the screen stays open, with the failing fields marked and a short toast shown.
        if (isValid) {
            InternetManager.save(ethernetManagerProfile);

            finish();
        } else {
            Toast.makeText(this,R.string.wrong_manual_network_data, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Covers the two switches and five text fields that saveData reads.
     */
    public void addOnChangeListeners(){
        DataChangedListenerHelper.addListenerToChange(this, swEthernetIpIsAutoSettings);
        DataChangedListenerHelper.addListenerToChange(this, etEthernetIpAddress);
        DataChangedListenerHelper.addListenerToChange(this, etEthernetMask);
        DataChangedListenerHelper.addListenerToChange(this, etEthernetGateway);
        DataChangedListenerHelper.addListenerToChange(this, swEthernetIsAutoDns);
        DataChangedListenerHelper.addListenerToChange(this, etEthernetDns1);
        DataChangedListenerHelper.addListenerToChange(this, etEthernetDns2);
    }



    @Override
    protected void onResume() {
        super.onResume();

        LogHelper.d("onResume");
        // Runs on each resume, so errors recorded through ErrorHelper while the screen was away
        // are marked when it returns.
        showErrorsFromHelper();
    }

    private void showErrorsFromHelper() {
        // Only adds error icons and never clears them. Parameter names that do not belong to this
        // form fall through to default and are ignored.
        for (final ErrorHelper.ParameterName errorParameterName : ErrorHelper.consumeErrors()) {
            switch (errorParameterName) {
                case EthernetIpAddress:
                    LayoutHelper.showErrorIcon(etEthernetIpAddress);
                    break;
                case EthernetMask:
                    LayoutHelper.showErrorIcon(etEthernetMask);
                    break;
                case EthernetGateway:
                    LayoutHelper.showErrorIcon(etEthernetGateway);
                    break;
                case EthernetDns1:
                    LayoutHelper.showErrorIcon(etEthernetDns1);
                    break;
                case EthernetDns2:
                    LayoutHelper.showErrorIcon(etEthernetDns2);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Ties the visibility of each manual section to its switch: unchecked shows the fields,
     * checked hides them. The listeners fire only on a change, so the layout sets how the sections
     * look at first.
     */
    protected void initEthernetPart() {
        swEthernetIsAutoDns.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked)
                    llEthernetDNSPart.setVisibility(View.VISIBLE);
                else
                    llEthernetDNSPart.setVisibility(View.GONE);
            }
        });
        swEthernetIpIsAutoSettings.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked)
                    llEthernetManualPart.setVisibility(View.VISIBLE);
                else
                    llEthernetManualPart.setVisibility(View.GONE);
            }
        });
    }

}

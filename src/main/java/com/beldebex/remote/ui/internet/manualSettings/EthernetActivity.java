/*
 * Edits one Ethernet interface profile, or creates a new VLAN interface, on a settings form.
 * onCreate picks one of three sources: a profile name that triggers an asynchronous fetch whose
 * result arrives in onEventMainThread, a serialized profile in the intent, or nothing for a new
 * interface. setEthernetData copies a profile into the widgets and marks which switch ports belong
 * to it in the shared SwitchHelper list; the switch dialog and updateSwitchesText read that same
 * list. saveData validates every field, writes them into the profile and hands it to
 * InternetManager, then clears the shared switch marks and opens the interfaces list.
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
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beldebex.api.ConnectAPI;
import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.R;
import com.beldebex.remote.helpers.AnalyticsHelper;
import com.beldebex.remote.helpers.DataChangedListenerHelper;
import com.beldebex.remote.helpers.ErrorHelper;
import com.beldebex.remote.helpers.InternetManagerProfileHelper;
import com.beldebex.remote.helpers.LayoutHelper;
import com.beldebex.remote.helpers.SwitchHelper;
import com.beldebex.remote.helpers.ValidationHelper;
import com.beldebex.remote.managers.internet.InternetManager;
import com.beldebex.remote.managers.internet.InternetSetupStrategy;
import com.beldebex.remote.managers.internet.events.InterfaceDetailInfoUpdatedEvent;
import com.beldebex.remote.managers.internet.models.profiles.EthernetManagerProfile;
import com.beldebex.remote.managers.internet.models.profiles.InternetManagerProfile;
import com.beldebex.remote.managers.internet.models.profiles.PPPManagerProfile;
import com.beldebex.remote.others.Prefs;
import com.beldebex.remote.ui.internet.InterfacesListActivity;
import com.beldebex.remote.ui.widgets.SelectSwitchDialog;

/**
 * Widget fields are filled by ButterKnife.inject in onCreate, so none of them may be used before
 * that call.
 */
public class EthernetActivity extends BaseWithEthernetSettingsActivity {

    ///////////////// interface and layout /////////////////
    @InjectView(R.id.etEthernetIpaddress) EditText etEthernetIpAddress;
    @InjectView(R.id.etEthernetMask) EditText etEthernetMask;
    @InjectView(R.id.etEthernetGateway) EditText etEthernetGateway;
    @InjectView(R.id.etEthernetDns1) EditText etEthernetDns1;
    @InjectView(R.id.etEthernetDns2) EditText etEthernetDns2;
    @InjectView(R.id.etEthernetMac) EditText etEthernetMac;
    @InjectView(R.id.etEthernetMtu) EditText etEthernetMtu;
    @InjectView(R.id.etEthernetHostname) EditText etEthernetHostname;
    @InjectView(R.id.cbEthernetNoDecrementTtl) CheckBox cbEthernetNoDecrementTtl;

    /**
     * Null while a new interface is being created; once set, saveData edits this object in place
     * instead of building a new profile.
     */
    private EthernetManagerProfile profileForEdit;

    @InjectView(R.id.swEthernetIpIsAutoSettings)
    Switch swEthernetIpIsAutoSettings;
    @InjectView(R.id.ethernetContainer)
    ViewGroup vgEthernetContainer;
    @InjectView(R.id.llEthernetPart)
    LinearLayout llEthernetPart;
    @InjectView(R.id.llEthernetDNSPart)
    LinearLayout llEthernetDNSPart;
    @InjectView(R.id.llEthernetManualPart)
    LinearLayout llEthernetManualPart;

    @InjectView(R.id.swEthernetIsAutoDns)
    Switch swEthernetIsAutoDns;

    @InjectView(R.id.tvSwitch)
    TextView tvSwitch;
    @InjectView(R.id.llSwitch)
    LinearLayout llSwitch;

    /**
     * Becomes true after a successful save, so any later saveData call returns at once and the
     * profile is not saved or the list activity opened twice.
     */
    private boolean isAlreadySaved = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual_settings_ethernet);

        // Injection must come before initEthernetPart, which attaches listeners to the injected
        // widgets.
        ButterKnife.inject(this);

        // initEthernetPart runs before any profile is loaded, so the prefilled MAC and hostname
        // from preferences apply to a new interface and are overwritten later by setEthernetData
        // when a profile exists.
        initEthernetPart();

        String interfaceNameFromExtra = getIntent().getStringExtra("profileName");
        // With a profile name the data is only requested here; the form stays hidden behind a
        // loading view until onEventMainThread receives the matching update.
        if(interfaceNameFromExtra != null) {
            InternetManagerProfileHelper.getEthernetData(interfaceNameFromExtra);
            vgEthernetContainer.setVisibility(View.GONE);
            showDefaultLoading();
        } else if(getIntent().hasExtra("profile")) {
            // In every branch change listeners are attached only after the fields have been
            // filled, so the programmatic setText and setChecked calls happen before any listener
            // exists.
            setEthernetData(getEthernetFromExtra());
            addOnChangeListeners();
        }else{
            // A new interface starts with no switch ports marked as used, since the shared list
            // may still hold marks from another screen.
            SwitchHelper.clearUsedSwitches();
            addOnChangeListeners();
        }
    }

    /**
     * Returns the underlying Ethernet profile when the extra is a PPP profile carried over an
     * interface in via; otherwise the extra itself must be an EthernetManagerProfile for the cast
     * to succeed.
     */
    private EthernetManagerProfile getEthernetFromExtra() {
        InternetManagerProfile profile = (InternetManagerProfile) getIntent().getSerializableExtra("profile");
        if (profile instanceof PPPManagerProfile && ((PPPManagerProfile) profile).via != null)
            return (EthernetManagerProfile) ((PPPManagerProfile) profile).via;
        else
            return (EthernetManagerProfile) profile;
    }

    /**
     * Handles the update requested in onCreate; updates for other interfaces, or arriving while
     * the screen is not visible, are ignored.
     */
    public void onEventMainThread(InterfaceDetailInfoUpdatedEvent event) {
        LogHelper.d("onEventMainThread InterfaceDetailInfoUpdatedEvent " + event.interfaceName);
        if(isVisible() && event.interfaceName.equals(getIntent().getStringExtra("profileName"))) {
            EthernetManagerProfile ethernetProfile = (EthernetManagerProfile) InternetManagerProfile.getProfile(event.interfaceName);
            // When the stored profile is missing, the form stays hidden and the loading view stays
            // shown.
            if (ethernetProfile  == null) {
                LogHelper.w("Null ethernet profile");
            } else {
                setEthernetData(ethernetProfile);
                vgEthernetContainer.setVisibility(View.VISIBLE);
                hideLoading();
                addOnChangeListeners();
            }
        }
    }

    /**
     * Copies a profile into the form and keeps it as profileForEdit, so the profile passed in
     * becomes the one saveData later edits.
     */
    public void setEthernetData(EthernetManagerProfile ethernetProfile) {
        profileForEdit = ethernetProfile;

        LogHelper.d("Index: " + profileForEdit.index);

        // On a new device the ISP interface gets no switch selection, so the row is hidden and the
        // port marks are left untouched.
        if(ConnectAPI.getCurrentDevice().isNewDevice() && profileForEdit.name.equals("ISP")) {
            llSwitch.setVisibility(View.GONE);
        }else {
            for (com.beldebex.remote.managers.internet.models.Switch s : SwitchHelper.getList()) {
                LogHelper.d(s.toString());
                LogHelper.d("ethernetProfile.index:" + profileForEdit.index);
                // A switch port counts as used by this interface only when its vlan equals the
                // profile index; for example, with index 3 a port whose vlan is 3 is marked and
                // one with a null vlan is not.
                s.isUsedForCurrentInterface = s.vlan != null && s.vlan.equals(profileForEdit.index);
            }

            updateSwitchesText();
        }

        etInterfaceDescription.setText(ethernetProfile.description);

        swIsActive.setChecked(ethernetProfile.isActive);
        swIsUsedForInternet.setChecked(ethernetProfile.isUsedForInternet);

        // A non-empty IP means static addressing; unchecking the auto switch fires the listener
        // from initEthernetPart when the state changes, which shows the manual fields.
        if (ethernetProfile.ip != null && ethernetProfile.ip.length() > 0) {
            swEthernetIpIsAutoSettings.setChecked(false);
            etEthernetIpAddress.setText(ethernetProfile.ip);
            etEthernetMask.setText(ethernetProfile.mask);
            etEthernetGateway.setText(ethernetProfile.gateway);
        }

        // Manual DNS is chosen when either server is non-empty, so a profile with only dns2 still
        // shows both DNS fields.
        if ((ethernetProfile.dns1 != null && ethernetProfile.dns1.length() > 0)
            || (ethernetProfile.dns2 != null && ethernetProfile.dns2.length() > 0)) {
            swEthernetIsAutoDns.setChecked(false);
            if(ethernetProfile.dns1 != null)
                etEthernetDns1.setText(ethernetProfile.dns1);
            if(ethernetProfile.dns2 != null)
                etEthernetDns2.setText(ethernetProfile.dns2);
        }

        // The MAC field is cleared when the profile has none, replacing the preference value set
        // in initEthernetPart.
        if (ethernetProfile.mac != null && ethernetProfile.mac.length() > 0) {
            etEthernetMac.setText(ethernetProfile.mac);
        } else {
            etEthernetMac.setText("");
        }

        if (ethernetProfile.mtu != null) {
            etEthernetMtu.setText(String.valueOf(ethernetProfile.mtu));
        }

        // When the profile has no hostname, the preference value is shown instead, so saving
        // writes that hostname into the profile.
        if (ethernetProfile.hostname != null && ethernetProfile.hostname.length() > 0) {
            etEthernetHostname.setText(ethernetProfile.hostname);
        } else {
            String hostName = Prefs.getStringProperty("PREFS_HOSTNAME");
            if (hostName != null) {
                etEthernetHostname.setText(hostName);
            }
        }

        // A null flag leaves the checkbox in its current state instead of forcing it off.
        if (ethernetProfile.isNoDecrementTtl != null) {
            cbEthernetNoDecrementTtl.setChecked(ethernetProfile.isNoDecrementTtl);
        }

        etInterfaceDescription.setText(ethernetProfile.description);

        swIsActive.setChecked(ethernetProfile.isActive);
        swIsUsedForInternet.setChecked(ethernetProfile.isUsedForInternet);

        // Fills the shared information section of the base activity from the same profile.
        initInfoPart(profileForEdit);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void saveData() {
        if(isAlreadySaved)
            return;

        LogHelper.d("saveData");
        boolean isValid = true;

        EthernetManagerProfile interfaceProfile;
        if (profileForEdit == null ) {
            interfaceProfile = new EthernetManagerProfile(true);

            // A new interface takes the next free Ethernet index, and its name joins the switch
            // interface name with that index, such as <switch>/VLAN3 for index 3.
            interfaceProfile.index = InternetManagerProfileHelper.getNextAvailableInterfaceIndex(InternetManagerProfile.InterfaceType.ETHERNET);
            interfaceProfile.name = InternetSetupStrategy.getSwitchInterfaceName() +
                    "/VLAN" + interfaceProfile.index;
        } else {
            interfaceProfile = profileForEdit;
        }
        interfaceProfile.description = etInterfaceDescription.getText().toString();

        // These defaults stay in the profile unless validation succeeds, when they are replaced by
        // the switch states.
        interfaceProfile.isActive = true;
        interfaceProfile.isUsedForInternet = false;

        interfaceProfile.mac = etEthernetMac.getText().toString();

        // Empty MTU field keeps the default value
        interfaceProfile.mtu = 1500;
        String mtu = etEthernetMtu.getText().toString();
        // An empty MTU is accepted and keeps 1500; a non-empty value must pass the
        // positive-integer check and then parse as an int.
        if(mtu.length() == 0 || ValidationHelper.isPositiveInteger(mtu)) {
            LayoutHelper.hideErrorIcon(etEthernetMtu);

            if (mtu.length() != 0) {
                try {
                    // If a value passes the check yet does not fit in an int, such as 3000000000,
                    // Integer.valueOf throws and the field is marked invalid.
                    interfaceProfile.mtu = Integer.valueOf(etEthernetMtu.getText().toString());
                } catch (NumberFormatException nfe) {
                    nfe.printStackTrace();
                    isValid &= false;
                    LayoutHelper.showErrorIcon(etEthernetMtu);
                }
            }
        } else {
            isValid &= false;
            LayoutHelper.showErrorIcon(etEthernetMtu);
        }

        interfaceProfile.isNoDecrementTtl = cbEthernetNoDecrementTtl.isChecked();

        interfaceProfile.dns1 = null;
        interfaceProfile.dns2 = null;

        // The MAC is optional: an empty string passes, anything else must be a valid MAC address.
        if(interfaceProfile.mac.length() == 0 || ValidationHelper.isMacAddressValid(interfaceProfile.mac)) {
            LayoutHelper.hideErrorIcon(etEthernetMac);
        } else {
            isValid &= false;
            LayoutHelper.showErrorIcon(etEthernetMac);
        }

        if (!swEthernetIsAutoDns.isChecked()) {
            interfaceProfile.dns1 = etEthernetDns1.getText().toString();
            interfaceProfile.dns2 = etEthernetDns2.getText().toString();

            // With manual DNS, dns2 may be empty but dns1 must always be a valid IP address.
            if (interfaceProfile.dns2.length() == 0 || ValidationHelper.isIpAddressValid(interfaceProfile.dns2)) {
                LayoutHelper.hideErrorIcon(etEthernetDns2);
            } else {
                isValid &= false;
                LayoutHelper.showErrorIcon(etEthernetDns2);
            }

            if(ValidationHelper.isIpAddressValid(interfaceProfile.dns1)) {
                LayoutHelper.hideErrorIcon(etEthernetDns1);
            } else {
                isValid &= false;
                LayoutHelper.showErrorIcon(etEthernetDns1);
            }
        } else {
            interfaceProfile.dns1 = null;
            interfaceProfile.dns2 = null;
        }

        interfaceProfile.hostname = etEthernetHostname.getText().toString();

        // With manual addressing, IP, mask and gateway are all required and each must pass the IP
        // address check; with automatic addressing all three are stored as null.
        if (!swEthernetIpIsAutoSettings.isChecked()) {

            interfaceProfile.ip = etEthernetIpAddress.getText().toString();
            interfaceProfile.mask = etEthernetMask.getText().toString();
            interfaceProfile.gateway = etEthernetGateway.getText().toString();

            if(ValidationHelper.isIpAddressValid(interfaceProfile.gateway)) {
                LayoutHelper.hideErrorIcon(etEthernetGateway);
            } else {
                isValid &= false;
                LayoutHelper.showErrorIcon(etEthernetGateway);
            }

            if(ValidationHelper.isIpAddressValid(interfaceProfile.mask)) {
                LayoutHelper.hideErrorIcon(etEthernetMask);
            } else {
                isValid &= false;
                LayoutHelper.showErrorIcon(etEthernetMask);
            }

            if(ValidationHelper.isIpAddressValid(interfaceProfile.ip)) {
                LayoutHelper.hideErrorIcon(etEthernetIpAddress);
            } else {
                isValid &= false;
                LayoutHelper.showErrorIcon(etEthernetIpAddress);
            }
        } else {
            interfaceProfile.ip = null;
            interfaceProfile.mask = null;
            interfaceProfile.gateway = null;
        }

        if (isValid) {
            interfaceProfile.isActive = swIsActive.isChecked();
            interfaceProfile.isUsedForInternet = swIsUsedForInternet.isChecked();

            AnalyticsHelper.logEvent(getEventName(),"Valid");
            // The order matters: the profile is saved, the shared switch marks are cleared, the
            // list screen is opened, and only then is the guard flag set.
            InternetManager.save(interfaceProfile);

            onSaveAndCloseActivity();

            startActivity(new Intent(this, InterfacesListActivity.class));
            isAlreadySaved = true;
        } else {
            AnalyticsHelper.logEvent(getEventName(),"Invalid");
            // Invalid input keeps the user on the form with the error icons set above and a short
            // message.
            Toast.makeText(this, R.string.wrong_manual_network_data, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void addOnChangeListeners() {
        DataChangedListenerHelper.addListenerToChange(this, tvSwitch);
        DataChangedListenerHelper.addListenerToChange(this, etInterfaceDescription);
        DataChangedListenerHelper.addListenerToChange(this, swIsActive);
        DataChangedListenerHelper.addListenerToChange(this, swIsUsedForInternet);

        DataChangedListenerHelper.addListenerToChange(this, swEthernetIpIsAutoSettings);
        DataChangedListenerHelper.addListenerToChange(this, etEthernetIpAddress);
        DataChangedListenerHelper.addListenerToChange(this, etEthernetMask);
        DataChangedListenerHelper.addListenerToChange(this, etEthernetGateway);
        DataChangedListenerHelper.addListenerToChange(this, swEthernetIsAutoDns);
        DataChangedListenerHelper.addListenerToChange(this, etEthernetDns1);
        DataChangedListenerHelper.addListenerToChange(this, etEthernetDns2);
        DataChangedListenerHelper.addListenerToChange(this, etEthernetMac);
        DataChangedListenerHelper.addListenerToChange(this, etEthernetMtu);
        DataChangedListenerHelper.addListenerToChange(this, etEthernetHostname);
        DataChangedListenerHelper.addListenerToChange(this, cbEthernetNoDecrementTtl);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogHelper.d("onResume");
        // Errors reported elsewhere through ErrorHelper appear each time the screen resumes, and
        // the switch text is refreshed in case the shared list changed meanwhile.
        showErrorsFromHelper();
        updateSwitchesText();
    }

    public void onSaveAndCloseActivity() {
        // Clears the port marks in the shared switch list so that the next screen starts without
        // this interface's selection.
        SwitchHelper.clearUsedSwitches();
    }

    private void showErrorsFromHelper() {
        // consumeErrors is used on each resume, so the reported errors are shown here; parameter
        // names without a case below are ignored.
        for (ErrorHelper.ParameterName parameterName : ErrorHelper.consumeErrors()) {
            switch (parameterName){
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
                case EthernetMac:
                    LayoutHelper.showErrorIcon(etEthernetMac);
                    break;
                case EthernetMtu:
                    LayoutHelper.showErrorIcon(etEthernetMtu);
                    break;
                case EthernetHostname:
                    LayoutHelper.showErrorIcon(etEthernetHostname);
                    break;
            }
        }
    }

    @Override
    public String getEventName() {
        return "ManualConfigParamsEthernet";
    }

    protected void updateSwitchesText(){
        LogHelper.d("Update switches text");

        // Matches the hidden switch row in setEthernetData: the ISP interface on a new device
        // keeps its text unchanged.
        if(ConnectAPI.getCurrentDevice().isNewDevice() &&
            profileForEdit != null && profileForEdit.name != null &&
            profileForEdit.name.equals("ISP"))
            return;

        StringBuilder switchesString = new StringBuilder();
        for(com.beldebex.remote.managers.internet.models.Switch sw : SwitchHelper.getList()) {
            LogHelper.d(sw.toString());
            if(sw.isUsedForCurrentInterface) {
                // Marked ports are joined with commas, and the last comma is removed below; ports
                // 1 and 3 give "1,3," and then "1,3".
                switchesString.append(sw.port).append(",");
            }
        }

        if(switchesString.length() == 0){
            // With no marked port the row shows the placeholder string instead of an empty label.
            switchesString.append(getResources().getString(R.string.activity_manual_settings_ethernet_switch));
        }else {
            switchesString.deleteCharAt(switchesString.length() - 1);
        }

        tvSwitch.setText(switchesString.toString());
    }

    protected void initEthernetPart() {
        // Auto DNS hides the DNS fields and manual DNS shows them, so the visible fields match
        // what saveData will read.
        swEthernetIsAutoDns.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!isChecked) {
                    llEthernetDNSPart.setVisibility(View.VISIBLE);
                } else {
                    llEthernetDNSPart.setVisibility(View.GONE);
                }
            }
        });

        swEthernetIpIsAutoSettings.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!isChecked) {
                    llEthernetManualPart.setVisibility(View.VISIBLE);
                } else {
                    llEthernetManualPart.setVisibility(View.GONE);
                }
            }
        });

        // The description text turns azure while focused and warm grey otherwise.
        etInterfaceDescription.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                etInterfaceDescription.setTextColor(getResources().getColor((hasFocus ? R.color.zy_azure : R.color.zy_warm_grey)));
            }
        });

        String mac = Prefs.getStringProperty("PREFS_MAC_ADDRESS");
        if (mac != null) {
            etEthernetMac.setText(mac);
        }

        String hostname = Prefs.getStringProperty("PREFS_HOSTNAME");
        if (hostname != null) {
            etEthernetHostname.setText(hostname);
        }

        tvSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog receives the shared switch list and the current profile, which is
                // null for a new interface; once it closes the row text is rebuilt from the list.
                SelectSwitchDialog dialog= SelectSwitchDialog.newInstance(SwitchHelper.getList(), profileForEdit);
                dialog.show(getFragmentManager(), "selectSwitch");
                dialog.setOnCloseDialog(new OnCloseDialogListener() {
                    @Override
                    public void onCloseDialog() {
                        updateSwitchesText();
                    }
                });
            }
        });

        // Sets the switch row text before any profile is loaded, so a new interface shows either
        // the placeholder or ports still marked in the shared list.
        updateSwitchesText();
    }

    /**
     * Callback that SelectSwitchDialog uses to tell this screen it has been closed.
     */
    public interface OnCloseDialogListener{
        void onCloseDialog();
    }
}

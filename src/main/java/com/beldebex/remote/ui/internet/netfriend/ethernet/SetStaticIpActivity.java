/*
 * This screen collects a manual address, mask, gateway and optional DNS servers for the Ethernet
 * part of the profile in the "profile" extra. onCreate picks that Ethernet profile (a PPP
 * profile's via when present, otherwise the profile itself), prefills the form from it and wires
 * the DNS switch and the next button. On next, every field is validated. If all pass, the values
 * are written to the Ethernet profile, which is put back as the PPP profile's via when there is
 * one. The result then goes to the registered-MAC screen with the original extras. onResume marks
 * fields reported through ErrorHelper.
 */
package com.beldebex.remote.ui.internet.netfriend.ethernet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.R;
import com.beldebex.remote.helpers.ErrorHelper;
import com.beldebex.remote.helpers.LayoutHelper;
import com.beldebex.remote.helpers.ValidationHelper;
import com.beldebex.remote.managers.internet.models.profiles.EthernetBasedManagerProfile;
import com.beldebex.remote.managers.internet.models.profiles.InternetManagerProfile;
import com.beldebex.remote.managers.internet.models.profiles.PPPManagerProfile;
import com.beldebex.remote.managers.internet.models.profiles.genericSettings.IpSettings;
import com.beldebex.remote.managers.internet.models.profiles.ipSettings.IpSettingsType;
import com.beldebex.remote.ui.internet.netfriend.BaseNetfriendActivity;

public class SetStaticIpActivity extends BaseNetfriendActivity {

    @InjectView(R.id.etIpAddress) EditText etIpAddress;
    @InjectView(R.id.etMask) EditText etMask;
    @InjectView(R.id.etGateway) EditText etGateway;
    @InjectView(R.id.swIsAutoDns) Switch swIsAutoDns;
    @InjectView(R.id.llDNSPart) LinearLayout llDNSPart;
    @InjectView(R.id.etDns1) EditText etDns1;
    @InjectView(R.id.etDns2) EditText etDns2;
    @InjectView(R.id.btnNext) Button btnNext;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.TransparentAppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_static_ip);
        ButterKnife.inject(this);
        // Declared final so the click listener can use it. It is null when there is no "profile"
        // extra; then nothing is prefilled and next never validates.
        final EthernetBasedManagerProfile profile = getEthernetFromExtra();
        if (profile != null) {
            setEthernetData(profile);
        }

        // With the switch on, DNS is automatic and the DNS fields are hidden; with it off, they
        // are shown.
        swIsAutoDns.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    llDNSPart.setVisibility(View.VISIBLE);
                }else{
                    llDNSPart.setVisibility(View.GONE);
                }
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts false when there is no Ethernet profile, so the screen cannot advance
                // without one.
                Boolean isValid = profile != null;
                String ip = etIpAddress.getText().toString();
                String mask = etMask.getText().toString();
                String gateway = etGateway.getText().toString();
                // The DNS values stay null while automatic DNS is on. That later leaves the
                // profile's existing dns1 and dns2 untouched.
                String dns1 = null;
                String dns2 = null;

                if (!swIsAutoDns.isChecked()) {
                    dns1 = etDns1.getText().toString();
                    dns2 = etDns2.getText().toString();

                    // DNS 2 may be empty, but DNS 1 must be a valid address whenever manual DNS is
                    // chosen.
                    if (dns2.length() != 0 && !ValidationHelper.isIpAddressValid(dns2)) {
                        LayoutHelper.showErrorIcon(etDns2);
                        isValid = false;
                    }else{
                        LayoutHelper.hideErrorIcon(etDns2);
                    }

                    if (!ValidationHelper.isIpAddressValid(dns1)) {
                        LayoutHelper.showErrorIcon(etDns1);
                        isValid = false;
                    }else{
                        LayoutHelper.hideErrorIcon(etDns1);
                    }
                }

                // Every check runs regardless of earlier failures, so all invalid fields are
                // marked together and valid ones lose any old icon.
                if (!ValidationHelper.isIpAddressValid(gateway)) {
                    LayoutHelper.showErrorIcon(etGateway);
                    isValid = false;
                }else{
                    LayoutHelper.hideErrorIcon(etGateway);
                }

                if (!ValidationHelper.isIpAddressValid(mask)) {
                    LayoutHelper.showErrorIcon(etMask);
                    isValid = false;
                }else{
                    LayoutHelper.hideErrorIcon(etMask);
                }

                if (!ValidationHelper.isIpAddressValid(ip)) {
                    LayoutHelper.showErrorIcon(etIpAddress);
                    isValid = false;
                }else{
                    LayoutHelper.hideErrorIcon(etIpAddress);
                }


                if (isValid) {
                    // Only profiles implementing IpSettings are switched to MANUAL; others only
                    // get the fields set.
                    if (profile instanceof IpSettings) {
                        ((IpSettings) profile).setIpSettingsType(IpSettingsType.MANUAL);
                    }
                    profile.ip = ip;
                    profile.gateway = gateway;
                    profile.mask = mask;

                    if (dns1 != null) {
                        profile.dns1 = dns1;
                    }
                    if (dns2 != null) {
                        profile.dns2 = dns2;
                    }
                    InternetManagerProfile newProfile;
                    // The extra is read again to choose what to forward. A PPP profile with a via
                    // gets the edited Ethernet profile as its via and is sent whole; in every
                    // other case the edited profile is sent alone.
                    InternetManagerProfile extraProfile = (InternetManagerProfile) getIntent().getSerializableExtra("profile");
                    if (extraProfile instanceof PPPManagerProfile) {
                        PPPManagerProfile pPPManagerProfile = (PPPManagerProfile) extraProfile;
                        if (pPPManagerProfile.via != null) {
                            pPPManagerProfile.via = profile;
                            newProfile = pPPManagerProfile;
                        }else{
                            newProfile = profile;
                        }
                    }else{
                        newProfile = profile;
                    }

                    Intent intent = new Intent(SetStaticIpActivity.this, IsProviderRegisteredMacActivity.class).putExtra("profile", newProfile);
                    // Copies all extras of the incoming intent onto the new one, so earlier wizard
                    // data travels on.
                    if (getIntent().getExtras() != null) {
                        intent.putExtras(getIntent().getExtras());
                    }
                    startActivity(intent);
                }else{
                    Toast.makeText(SetStaticIpActivity.this, R.string.wrong_manual_network_data, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    // A PPP profile carries its underlying Ethernet profile in "via"
    private EthernetBasedManagerProfile getEthernetFromExtra() {
        // A PPP profile without a via is itself cast to EthernetBasedManagerProfile, as is any
        // non-PPP profile. A missing extra yields null.
        InternetManagerProfile profile = (InternetManagerProfile) getIntent().getSerializableExtra("profile");
        if (profile instanceof PPPManagerProfile) {
            if (((PPPManagerProfile)profile).via != null) {
                return (EthernetBasedManagerProfile) ((PPPManagerProfile)profile).via;
            }else{
                return (EthernetBasedManagerProfile) profile;
            }
        }else{
            return (EthernetBasedManagerProfile) profile;
        }
    }

    /**
     * Address, mask and gateway are filled only when a non-empty address is stored. DNS is filled
     * only when at least one DNS value is non-empty, and then the switch is turned off for manual
     * DNS.
     */
    public void setEthernetData(EthernetBasedManagerProfile profile) {
        LogHelper.d("Index: " + profile.index);
        if (profile.ip != null && profile.ip.length() > 0) {
            etIpAddress.setText(profile.ip);
            etMask.setText(profile.mask);
            etGateway.setText(profile.gateway);
        }
        if ((profile.dns1 != null && profile.dns1.length()>0) || (profile.dns2 != null && profile.dns2.length() > 0)) {
            swIsAutoDns.setChecked(false);
            if (profile.dns1 != null) {
                etDns1.setText(profile.dns1);
            }
            if (profile.dns2 != null) {
                etDns2.setText(profile.dns2);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogHelper.d("onResume");
        // Errors queued in ErrorHelper are marked each time the screen resumes, not only on first
        // display.
        showErrorsFromHelper();
    }


    private void showErrorsFromHelper() {
        // Parameter names other than the five Ethernet ones fall through the switch with no
        // effect.
        for(ErrorHelper.ParameterName parameterName: ErrorHelper.consumeErrors()){
            switch (parameterName) {
                case EthernetIpAddress:
                    LayoutHelper.showErrorIcon(etIpAddress);
                    break;
                case EthernetMask:
                    LayoutHelper.showErrorIcon(etMask);
                    break;
                case EthernetGateway:
                    LayoutHelper.showErrorIcon(etGateway);
                    break;
                case EthernetDns1:
                    LayoutHelper.showErrorIcon(etDns1);
                    break;
                case EthernetDns2:
                    LayoutHelper.showErrorIcon(etDns2);
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public String getEventName() {
        return "ProviderProfilesStaticIpParams";
    }

}

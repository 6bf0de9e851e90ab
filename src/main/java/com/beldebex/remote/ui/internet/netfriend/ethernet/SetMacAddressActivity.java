/*
 * This screen lets the user enter a MAC address for the Ethernet part of the profile in the
 * "profile" extra. That Ethernet profile is the profile itself or, for a PPP profile with a via,
 * the via. Without one, the activity logs an error and finishes. On next, a blank or valid MAC is
 * written into it, and the whole outer profile goes to the plug-in screen on devices with native
 * DSL, otherwise to the final internet check.
 */
package com.beldebex.remote.ui.internet.netfriend.ethernet;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.beldebex.api.ConnectAPI;
import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.R;
import com.beldebex.remote.helpers.LayoutHelper;
import com.beldebex.remote.helpers.ValidationHelper;
import com.beldebex.remote.managers.internet.models.profiles.EthernetManagerProfile;
import com.beldebex.remote.managers.internet.models.profiles.InternetManagerProfile;
import com.beldebex.remote.managers.internet.models.profiles.PPPManagerProfile;
import com.beldebex.remote.others.Prefs;
import com.beldebex.remote.ui.internet.netfriend.BaseNetfriendActivity;
import com.beldebex.remote.ui.internet.netfriend.firmwareupdate.FinalCheckInternetConnectionActivity;

public class SetMacAddressActivity extends BaseNetfriendActivity {

    @InjectView(R.id.etMac) EditText etMac;
    private EthernetManagerProfile ethernetManagerProfile;
    private InternetManagerProfile profile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.TransparentAppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_mac_address);
        ButterKnife.inject(this);
        // Prefills the field with a MAC saved in preferences, if there is one.
        String mac = Prefs.getStringProperty("PREFS_MAC_ADDRESS");
        if (mac != null) {
            etMac.setText(mac);
        }
        initProfiles();
        // A PPP profile with no via, or any other profile type, leaves this null and closes the
        // screen.
        if (ethernetManagerProfile == null) {
            LogHelper.e("profile is null!");
            finish();
        }
    }

    private void initProfiles() {
        ethernetManagerProfile = null;
        profile = (InternetManagerProfile) getIntent().getSerializableExtra("profile");
        // For PPP, the Ethernet settings live in via. The profile field keeps the outer object,
        // because that is what gets forwarded.
        if (profile instanceof PPPManagerProfile && ((PPPManagerProfile) profile).via != null) {
            ethernetManagerProfile = (EthernetManagerProfile) ((PPPManagerProfile) profile).via;
        }else if (profile instanceof EthernetManagerProfile) {
            ethernetManagerProfile = (EthernetManagerProfile) profile;
        }
    }

    @OnClick(R.id.btnNext)
    void onNextClick() {
        Boolean isValid = true;
        String mac = etMac.getText().toString();

        // An empty field counts as valid and stores an empty string; only non-empty text goes
        // through isMacAddressValid.
        if (mac.length() != 0 && !ValidationHelper.isMacAddressValid(mac)) {
            LayoutHelper.showErrorIcon(etMac);
            isValid = false;
        }

        if (isValid) {
            // Because ethernetManagerProfile is either profile or its via, this change travels
            // inside the forwarded profile.
            ethernetManagerProfile.mac = mac;
            Intent intent = new Intent(this, ConnectAPI.getCurrentDevice().isNativeDslSupportDevice() ? PlugInActivity.class : FinalCheckInternetConnectionActivity.class).putExtra("profile", profile);
            startActivity(intent);
        }else{
            Toast.makeText(this, R.string.wrong_manual_network_data, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public String getEventName() {
        return "ProviderProfilesMacParams";
    }

}

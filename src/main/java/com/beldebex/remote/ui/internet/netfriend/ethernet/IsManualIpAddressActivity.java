/*
 * Asks whether the IP address is obtained automatically or entered by hand, then forwards a
 * profile to the matching next step. initEthernetProfile decides which profile goes on: a DSL
 * profile, or a PPP profile over DSL, passes through unchanged. Any other PPP profile gets a fresh
 * Ethernet carrier, and anything else is replaced by a new Ethernet profile from
 * createNewEthernetProfile. The automatic branch goes to the MAC registration question and the
 * manual branch to static IP entry, and both copy every incoming extra onward.
 */
package com.beldebex.remote.ui.internet.netfriend.ethernet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beldebex.api.ConnectAPI;
import com.beldebex.remote.R;
import com.beldebex.remote.helpers.InternetManagerProfileHelper;
import com.beldebex.remote.managers.internet.InternetSetupStrategy;
import com.beldebex.remote.managers.internet.models.profiles.EthernetManagerProfile;
import com.beldebex.remote.managers.internet.models.profiles.InternetManagerProfile;
import com.beldebex.remote.managers.internet.models.profiles.PPPManagerProfile;
import com.beldebex.remote.managers.internet.models.profiles.dsl.adsl.AdslManagerProfile;
import com.beldebex.remote.managers.internet.models.profiles.dsl.vdsl.VdslManagerProfile;
import com.beldebex.remote.managers.internet.models.profiles.genericSettings.IpSettings;
import com.beldebex.remote.managers.internet.models.profiles.ipSettings.IpSettingsType;
import com.beldebex.remote.ui.internet.netfriend.BaseNetfriendActivity;

public class IsManualIpAddressActivity extends BaseNetfriendActivity {

    @InjectView(R.id.btnAuto)
    Button btnAuto;
    @InjectView(R.id.btnManual)
    Button btnManual;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.TransparentAppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_is_manual_ip_address);
        ButterKnife.inject(this);
        btnAuto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(IsManualIpAddressActivity.this, IsProviderRegisteredMacActivity.class)
                        .putExtra("profile", initEthernetProfile());

                // putExtras runs after the profile was added, so when the incoming intent carries
                // 'profile', that incoming value replaces the one from initEthernetProfile.
                if (getIntent().getExtras() != null) {
                    intent.putExtras(getIntent().getExtras());
                }

                //установка автоматического получения ip для дсл или ппп
                if (getIntent().hasExtra("profile")) {

                    // A profile that is itself IpSettings is set to AUTO; otherwise a PPP profile
                    // whose via is IpSettings has its via set to AUTO. The changed object is put
                    // again so the next screen receives it, and any other profile is sent as it
                    // came.
                    InternetManagerProfile profile = (InternetManagerProfile) getIntent().getSerializableExtra("profile");
                    if (profile instanceof IpSettings) {
                        ((IpSettings) profile).setIpSettingsType(IpSettingsType.AUTO);
                        intent.putExtra("profile", profile);
                    } else if (profile instanceof PPPManagerProfile && ((PPPManagerProfile) profile).via != null && ((PPPManagerProfile) profile).via instanceof IpSettings) {
                        ((IpSettings) ((PPPManagerProfile) profile).via).setIpSettingsType(IpSettingsType.AUTO);
                        intent.putExtra("profile", profile);
                    }
                }

                startActivity(intent);
            }
        });
        btnManual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(IsManualIpAddressActivity.this, SetStaticIpActivity.class)
                        .putExtra("profile", initEthernetProfile());

                // This uses the same ordering as the automatic branch, so an incoming 'profile'
                // overrides the one just built.
                if (getIntent().getExtras() != null) {
                    intent.putExtras(getIntent().getExtras());
                }
                startActivity(intent);
            }
        });
    }

    private InternetManagerProfile initEthernetProfile() {
        InternetManagerProfile ethernetProfile;
        // Example: a PPP profile whose via is an Ethernet profile is not DSL-based, so its via is
        // replaced below, while a PPP profile over ADSL is returned untouched.
        if (getIntent().hasExtra("profile")) {
            ethernetProfile = (InternetManagerProfile) getIntent().getSerializableExtra("profile");
            if (ethernetProfile instanceof AdslManagerProfile || ethernetProfile instanceof VdslManagerProfile) {
                return ethernetProfile;
            }
            if (ethernetProfile instanceof PPPManagerProfile && ((PPPManagerProfile) ethernetProfile).via != null && (((PPPManagerProfile) ethernetProfile).via instanceof AdslManagerProfile || ((PPPManagerProfile) ethernetProfile).via instanceof VdslManagerProfile)) {
                return ethernetProfile;
            }
            if (ethernetProfile instanceof PPPManagerProfile) {
                ((PPPManagerProfile) ethernetProfile).via = createNewEthernetProfile();
                ((PPPManagerProfile) ethernetProfile).via.isUsedForInternet = false;
                return ethernetProfile;
            } else {
                return createNewEthernetProfile();
            }
        } else {
            return createNewEthernetProfile();
        }
    }

    private EthernetManagerProfile createNewEthernetProfile() {
        EthernetManagerProfile ethernetProfile;
        ethernetProfile = new EthernetManagerProfile(true);
        // With native DSL, the interface takes the next free ETHERNET index and a VLAN name on the
        // switch. For example, index 2 gives the switch interface name followed by /VLAN2.
        if (ConnectAPI.getCurrentDevice().isNativeDslSupportDevice()) {
            ethernetProfile.index = InternetManagerProfileHelper.getNextAvailableInterfaceIndex(InternetManagerProfile.InterfaceType.ETHERNET);
            ethernetProfile.name = InternetSetupStrategy.getSwitchInterfaceName() + "/VLAN" + ethernetProfile.index;
            ethernetProfile.description = "ISP";
        } else {
            ethernetProfile.name = "ISP";

            // Otherwise an existing profile named ISP supplies its index, so the new profile
            // reuses that slot instead of taking another; without one, the next free index is
            // used.
            InternetManagerProfile profile = InternetManagerProfile.getProfile(ethernetProfile.name);
            if (profile != null) {
                ethernetProfile.index = profile.index;
            } else {
                ethernetProfile.index = InternetManagerProfileHelper.getNextAvailableInterfaceIndex(InternetManagerProfile.InterfaceType.ETHERNET);
            }

        }
        // Both branches end with an active, VLAN-type profile that is used for internet.
        ethernetProfile.type = "VLAN";
        ethernetProfile.isActive = true;
        ethernetProfile.isUsedForInternet = true;
        return ethernetProfile;
    }
}

/*
 * Builds the "via" spinner for manual connection settings from the profiles that can carry a
 * connection. Position 0 is always a placeholder entry ("any" or a default prompt), so spinner
 * position p maps to forShownInVia[p - 1]. initViaPart must run before setViaProfile and getVia,
 * which both read the filtered list it builds.
 */
package com.beldebex.remote.ui.internet.manualSettings;

import android.widget.ArrayAdapter;
import android.widget.Spinner;

import butterknife.InjectView;

import com.beldebex.api.helpers.DeviceVersion;
import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.R;
import com.beldebex.remote.helpers.DataChangedListenerHelper;
import com.beldebex.remote.managers.internet.models.profiles.InternetManagerProfile;

import java.util.ArrayList;

public abstract class ActivityWithViaPart extends BaseWithEthernetSettingsActivity {

    @InjectView(R.id.spVia)
    Spinner spVia;

    /**
     * This list is in the same order as spinner entries 1 onward; getVia and setViaProfile depend
     * on that offset of one.
     */
    private ArrayList<InternetManagerProfile> forShownInVia;
    private boolean isShowConnectViaAny;

    public void initViaPart(boolean isShowConnectViaAny) {
        this.isShowConnectViaAny = isShowConnectViaAny;
        forShownInVia = new ArrayList<>();

        for(InternetManagerProfile profile : InternetManagerProfile.getProfiles()) {
            boolean isGoodId = false;
            String[] goodIds = {
                    "bri", "acc", "gig", "fas",
                    "wim", "yot", "jin", "usb",
                    "cdc", "pvc", "vla", "st0", "st1"
            };

            String profileId;

            // Wifi stations are identified by band and master index, e.g. "St0"
            if(profile.type.equals("WifiStation")) {
                profileId = profile.id.replaceAll("WifiMaster(\\d+)\\/Wifi(..).*$", "$2$1");
            } else {
                profileId = profile.type;
            }

            // Only the first three lower-cased characters are compared with goodIds, so, for
            // example, the type "Vlan" becomes "vla".
            profileId = profileId.substring(0, 3).toLowerCase();

            for (String goodId : goodIds) {
                if (goodId.equals(profileId)) {
                    isGoodId = true;
                }
            }

            // CdcEthernet profiles always pass this test. Any other profile is skipped if it is
            // VLAN index 1, has a null isGlobal, or has a prefix that is not in goodIds.
            if (((profile.type.toLowerCase().equals("vlan") && profile.index.intValue() == 1) ||
                    profile.isGlobal == null ||
                    isGoodId == false) &&
                    !profile.type.equals("CdcEthernet"))
                continue;

            // When DeviceVersion.versionLess(2, 6) is false, Ethernet profiles with index 0 are
            // left out. AccessPoint profiles with index 0 are always left out.
            if(!DeviceVersion.versionLess(2,6)
                    && profile.index.intValue() == 0
                    && profile.interfaceType == InternetManagerProfile.InterfaceType.ETHERNET)
                continue;
            if(profile.type.equals("AccessPoint") && profile.index.intValue() == 0)
                continue;

            forShownInVia.add(profile);
        }

        ArrayList<String> listVia = new ArrayList<>();


        if(isShowConnectViaAny) {
            listVia.add(getString(R.string.activity_manual_via_select_any));
        } else {
            listVia.add(getString(R.string.activity_manual_via_default_text));
        }

        for(InternetManagerProfile profile : forShownInVia) {
            // An entry shows "description (name)" when there is a description, for example "Home
            // (PPPoE0)", and otherwise just the name.
            if(profile.description != null && profile.description.length() > 0) {
                listVia.add(String.format("%s (%s)", profile.description, profile.name));
            } else {
                listVia.add(profile.name);
            }
        }

        ArrayAdapter<String> viaAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, listVia);
        spVia.setAdapter(viaAdapter);

    }

    @Override
    public void addOnChangeListeners() {
        super.addOnChangeListeners();
        DataChangedListenerHelper.addListenerToChange(this, spVia);
    }

    public void setViaProfile(InternetManagerProfile v) {

        // Profiles are matched by name, and the spinner selection is set to i + 1 to step over the
        // placeholder.
        if(forShownInVia == null || forShownInVia.size() <= 0 || v == null)
            return;

        for(int i = 0; i < forShownInVia.size(); i++) {
            if(forShownInVia.get(i).getName().equals(v.getName())) {
                if(spVia != null && spVia.getCount() >= i + 1) {
                    spVia.setSelection(i + 1);
                    return;
                } else
                    LogHelper.w("Can't set to position " + i);
            }
        }

        LogHelper.w("Can't find element in list");
    }

    public InternetManagerProfile getVia() {

        // Position 0, the placeholder, means that no via profile is selected and returns null.
        return (spVia.getSelectedItemPosition() == 0) ?
                null :
                forShownInVia.get(spVia.getSelectedItemPosition() - 1);
    }

    public Boolean isViaCorrect() {
        // The result is false only when the text of the selected entry matches the default
        // placeholder string.
        String cv = ((String) spVia.getSelectedItem()).trim();
        return (cv.equals(getString(R.string.activity_manual_via_default_text))) ? false : true;
    }

    public boolean isShowConnectViaAny() {
        return isShowConnectViaAny;
    }
}

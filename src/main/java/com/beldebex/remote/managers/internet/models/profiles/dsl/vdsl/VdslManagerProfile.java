/*
 * Holds the settings of one VDSL internet connection profile: line options such as the operating
 * mode, profile list, PSD mask, frequency type and the bitswap and SRA flags, next to the IP,
 * MTU/TTL and ping-check settings required by the four small settings interfaces. Fields inherited
 * from the Ethernet-based base class, such as priority and mtu, are read and written directly
 * here. Apart from getPriority and getMtuString, which fill in values when a field is null, every
 * member is a plain getter or setter. Each default is set where its field is declared.
 */
package com.beldebex.remote.managers.internet.models.profiles.dsl.vdsl;

import android.util.Pair;

import com.beldebex.remote.managers.internet.models.deviceControl.OneSegment;
import com.beldebex.remote.managers.internet.models.profiles.EthernetBasedManagerProfile;
import com.beldebex.remote.managers.internet.models.profiles.InternetManagerProfile;
import com.beldebex.remote.managers.internet.models.profiles.genericSettings.IpSettings;
import com.beldebex.remote.managers.internet.models.profiles.genericSettings.MtuTtlSettings;
import com.beldebex.remote.managers.internet.models.profiles.genericSettings.OlrSettings;
import com.beldebex.remote.managers.internet.models.profiles.genericSettings.PingCheckSettings;
import com.beldebex.remote.managers.internet.models.profiles.ipSettings.IpSettingsType;
import com.beldebex.remote.managers.internet.models.profiles.pingCheck.PingCheck;

import java.util.ArrayList;
import java.util.LinkedList;

@SuppressWarnings({"WeakerAccess", "unused"})
public class VdslManagerProfile
        extends EthernetBasedManagerProfile
        implements PingCheckSettings, IpSettings, MtuTtlSettings, OlrSettings {

    // Null until setPingCheck is called, so callers of getPingCheck must handle a profile without
    // a check.
    private PingCheck pingCheck;
    // A new profile starts with no IP configuration, with TTL decrementing turned off and in INET
    // mode, until the setters change these.
    private IpSettingsType ipSettingsType = IpSettingsType.NO_IP;
    private boolean isNoDecrementTtl = true;
    private OperatingMode operatingMode = OperatingMode.INET;
    private String operatingModeText;
    // Starts empty rather than null, so callers can iterate over it or add to it without a null
    // check.
    private LinkedList<Pair<String, Boolean>> profilesList = new LinkedList<>();
    private String psdMask = "";
    private FrequencyType frequencyType = FrequencyType.AUTO;
    // Both usedBy lists start empty; usedByInterfaceNames has no setter, so callers fill it
    // through the list its getter returns.
    private ArrayList<OneSegment> usedBy = new ArrayList<>();
    private ArrayList<String> usedByInterfaceNames = new ArrayList<>();
    private boolean isBitswap = false;
    private boolean isSra = false;

    // Sets the interface type to VDSL after the base constructor has run, so this profile always
    // reports VDSL unless that field is changed later.
    public VdslManagerProfile() {
        super();
        this.interfaceType = InternetManagerProfile.InterfaceType.VDSL;
    }

    @Override
    public void setPingCheck(PingCheck pingCheck) {
        this.pingCheck = pingCheck;
    }

    @Override
    public PingCheck getPingCheck() {
        return pingCheck;
    }

    @Override
    public Integer getPriority() {
        // Falls back to 650 when no priority is set: a null priority gives 650, and a priority of
        // 700 gives 700.
        return priority != null ? priority.intValue() : 650;
    }

    @Override
    public void setNoDecrementTtl(boolean noDecrementTtl) {
        isNoDecrementTtl = noDecrementTtl;
    }

    @Override
    public boolean isNoDecrementTtl() {
        return isNoDecrementTtl;
    }

    @Override
    public void setMtu(Integer mtu) {
        this.mtu = mtu;
    }

    @Override
    public Integer getMtu() {
        return mtu;
    }

    @Override
    public String getMtuString() {
        // Returns an empty string instead of "null" when no MTU is set; an MTU of 1500 gives
        // "1500".
        return (this.mtu != null) ? String.valueOf(this.mtu) : "";
    }

    @Override
    public void setIpSettingsType(IpSettingsType ipSettingsType) {
        this.ipSettingsType = ipSettingsType;
    }

    @Override
    public IpSettingsType getIpSettingsType() {
        return ipSettingsType;
    }

    public OperatingMode getOperatingMode() {
        return operatingMode;
    }

    public void setOperatingMode(OperatingMode operatingMode) {
        this.operatingMode = operatingMode;
    }

    // Returns the stored list itself rather than a copy, so changes made by the caller alter this
    // profile; the getters for usedBy and usedByInterfaceNames work the same way.
    public LinkedList<Pair<String, Boolean>> getProfilesList() {
        return profilesList;
    }

    // Stores the reference as given; passing null makes getProfilesList return null.
    public void setProfilesList(LinkedList<Pair<String, Boolean>> profilesList) {
        this.profilesList = profilesList;
    }

    public String getPsdMask() {
        return psdMask;
    }

    public void setPsdMask(String psdMask) {
        this.psdMask = psdMask;
    }

    public FrequencyType getFrequencyType() {
        return frequencyType;
    }

    public void setFrequencyType(FrequencyType frequencyType) {
        this.frequencyType = frequencyType;
    }

    public ArrayList<OneSegment> getUsedBy() {
        return usedBy;
    }

    public void setUsedBy(ArrayList<OneSegment> usedBy) {
        this.usedBy = usedBy;
    }

    public ArrayList<String> getUsedByInterfaceNames() {
        return usedByInterfaceNames;
    }

    @Override
    public String toString() {
        // Builds a debug string that mixes inherited fields, such as mask, gateway and dns1 to
        // dns3, with this class's own fields; the OLR flags, operatingModeText and
        // usedByInterfaceNames are not included.
        return "VdslManagerProfile{" +
                "mask='" + mask + '\'' +
                ", gateway='" + gateway + '\'' +
                ", mtu=" + mtu +
                ", name='" + name + '\'' +
                ", type='" + type + '\'' +
                ", priority=" + priority +
                ", id='" + id + '\'' +
                ", isDefaultGateway=" + isDefaultGateway +
                ", isLinkUp=" + isLinkUp +
                ", isUsedForInternet=" + isUsedForInternet +
                ", isGlobal=" + isGlobal +
                ", description='" + description + '\'' +
                ", isActive=" + isActive +
                ", pingCheck=" + pingCheck +
                ", ipSettingsType=" + ipSettingsType +
                ", isOnline=" + isOnline +
                ", isNoDecrementTtl=" + isNoDecrementTtl +
                ", dns1='" + dns1 + '\'' +
                ", dns2='" + dns2 + '\'' +
                ", operatingMode=" + operatingMode +
                ", dns3='" + dns3 + '\'' +
                ", profilesList=" + profilesList +
                ", role='" + role + '\'' +
                ", psdMask='" + psdMask + '\'' +
                ", frequencyType='" + frequencyType + '\'' +
                ", usedBy='" + usedBy + '\'' +
                '}';
    }

    @Override
    public boolean isBitswap() {
        return this.isBitswap;
    }

    @Override
    public boolean isSra() {
        return this.isSra;
    }

    @Override
    public void setBitswap(boolean isBitswap) {
        this.isBitswap = isBitswap;
    }

    @Override
    public void setSra(boolean isSra) {
        this.isSra = isSra;
    }

    // This text is kept apart from operatingMode, so setting one does not update the other.
    public void setOperatingModeText(String operatingModeText) {
        this.operatingModeText = operatingModeText;
    }

    public String getOperatingModeText() {
        return this.operatingModeText;
    }

}

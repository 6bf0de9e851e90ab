/*
 * Holds one network segment's editable settings as a Serializable model: naming, up to two Wi-Fi
 * interfaces, ports, address and mask, NAT and IGMP flags, band steering and a DhcpInfo.
 * Interfaces come in by name through addNewWifi2Interface and addNewWifi5Interface, or by matching
 * interfacesNames against an InterfacesList in addInterfacesFromList. getInclude joins the active
 * interfaces back into a comma list. Ports enter through setPorts and leave deduplicated through
 * getPorts. Display text falls back from description to rename to name.
 */
package com.beldebex.remote.managers.internet.models.deviceControl;

import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.R;
import com.beldebex.remote.managers.internet.models.deviceControl.segmentInfo.BandSteeringPreference;
import com.beldebex.remote.managers.internet.models.deviceControl.segmentInfo.DhcpInfo;
import com.beldebex.remote.managers.internet.models.deviceControl.segmentInfo.IgmpInfo;
import com.beldebex.remote.managers.network.models.WifiNetworkInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OneSegment implements Serializable {
    /**
     * Fixed at construction; getId, getInnerName and getSegmentNameForDisplay all fall back to it.
     */
    private final String name;
    private String description;
    private String rename;
    private OneInterface wifi2Interface;
    private OneInterface wifi5Interface;
    /**
     * Left null until setBandSteering is called, so getBandSteering can return null.
     */
    private Boolean bandSteering;
    private BandSteeringPreference bandSteeringPreference = BandSteeringPreference.DEFAULT;

    private List<String> portList;
    private String[] interfacesNames;
    private String ipAddress;
    private String mask;
    /**
     * NAT starts on and IGMP starts off; the setters take Boolean, so null can be stored and then
     * returned.
     */
    private Boolean isNatEnabled = true;
    private Boolean isIgmpEnabled = false;
    private IgmpInfo igmpInfo;
    private boolean isMainSegment = false;
    private boolean isNewSegment = false;

    /**
     * Starts non-null and setDhcpInfo refuses null, so getDhcpInfo never returns null.
     */
    private DhcpInfo dhcpInfo = new DhcpInfo();

    public DhcpInfo getDhcpInfo() {
        return dhcpInfo;
    }

    public void setDhcpInfo(final DhcpInfo dhcpInfo) {
        if (dhcpInfo != null)
            this.dhcpInfo = dhcpInfo;
    }

    public BandSteeringPreference getBandSteeringPreference() {
        return bandSteeringPreference;
    }

    public enum DhcpStatus {
        Enabled,
        Disabled,
        Relay;

        /**
         * Maps each status to its string resource id; none of the three constants reaches the
         * default branch, which reuses the disabled text.
         */
        public int getStringResource() {
            switch (this) {
                case Enabled:
                    return R.string.activity_segments_editor_dhcp_enabled;
                case Disabled:
                    return R.string.activity_segments_editor_dhcp_disabled;
                case Relay:
                    return R.string.activity_segments_editor_dhcp_relay;
                default:
                    return R.string.activity_segments_editor_dhcp_disabled;
            }
        }
    }

    public OneSegment(final String name) {
        this.name = name;
    }

    /**
     * This is the only place isNewSegment is set; the one-argument constructor leaves it false.
     */
    public OneSegment(final String name, boolean isNewSegment) {
        this.name = name;
        this.isNewSegment = isNewSegment;
    }

    public void setIpAddress(final String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setMask(String mask) {
        this.mask = mask;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getMask() {
        return mask;
    }

    public void setIsNatEnabled(Boolean isNatEnabled) {
        this.isNatEnabled = isNatEnabled;
    }

    public Boolean getIsNatEnabled() {
        return this.isNatEnabled;
    }

    public void setIsIgmpEnabled(Boolean isIgmpEnabled) {
        this.isIgmpEnabled = isIgmpEnabled;
    }

    public Boolean getIsIgmpEnabled() {
        return this.isIgmpEnabled;
    }

    public String getDescription() {
        return description;
    }

    /**
     * The main segment always reports "1"; otherwise the id is the last character of name, so
     * "abc2" gives "2". A non-main segment therefore needs a non-empty name, or substring throws.
     */
    public String getId() {
        if (isMainSegment())
            return "1";

        return name.substring(name.length() - 1);
    }

    public void addNewWifi2Interface(final String interfaceName) {
        // Replaces any earlier wifi2 interface with a new OneInterface of that name; getInclude
        // lists it only once it is active.
        wifi2Interface = new OneInterface(interfaceName);
    }

    public void addNewWifi5Interface(final String interfaceName) {
        wifi5Interface = new OneInterface(interfaceName);

    }

    /**
     * Joins the names of the active interfaces, wifi2 first, with a comma only when both are
     * present: active "a" and "b" give "a,b", only wifi5 active as "b" gives "b", and none active
     * gives "".
     */
    public String getInclude() {
        final String wifi2 = (wifi2Interface != null && wifi2Interface.isActive() ? wifi2Interface.getName() : "");
        final String wifi5 = (wifi5Interface != null && wifi5Interface.isActive() ? wifi5Interface.getName() : "");

        return wifi2 + ((!wifi2.isEmpty() && !wifi5.isEmpty() ? "," : "")) + wifi5;
    }

    public void setMain() {
        this.isMainSegment = true;
    }

    public boolean isMainSegment() {
        return isMainSegment;
    }

    public List<String> getPortList() {
        return portList;
    }

    /**
     * A null array throws on ports.length. An empty array, or a single null or empty entry, gives
     * an empty list; otherwise the entries are copied into a new modifiable list without
     * filtering, which getPorts does later.
     */
    public void setPorts(final String[] ports) {
        if (ports.length == 0 || (ports.length == 1 && (ports[0] == null || ports[0].length() == 0)))
            portList = new ArrayList<>();
        else
            portList = new ArrayList<>(Arrays.asList(ports));
    }

    public void setPorts(final List<String> ports) {
        // Stores the caller's list itself, so later changes to that list show through getPortList
        // and getPorts.
        portList = ports;
    }

    /**
     * Needs portList set first, or the loop throws. It skips null and empty entries and any entry
     * already added to the built text. For example, ["1", "2", "1", ""] gives "1,2".
     */
    public String getPorts() {
        final StringBuilder stringBuilder = new StringBuilder();

        for (String s : getPortList()) {
            // Prefixing "," to the built text lets a whole entry be matched between commas, so
            // after "11," the entry "1" is still added, since ",11," does not contain ",1,".
            if (s != null && s.length() > 0 && !("," + stringBuilder.toString()).contains("," + s + ",")) {
                stringBuilder.append(s);
                stringBuilder.append(",");
            }
        }

        if (stringBuilder.length() > 0)
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);

        return stringBuilder.toString();
    }

    public IgmpInfo getIgmpInfo() {
        return igmpInfo;
    }

    public void setIgmpInfo(IgmpInfo igmpInfo) {
        this.igmpInfo = igmpInfo;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setRename(final String rename) {
        this.rename = rename;
    }

    public void setInterfacesNames(final String[] interfacesNames) {
        this.interfacesNames = interfacesNames;
    }

    public String[] getInterfacesNames() {
        return interfacesNames;
    }

    public String getInnerName() {
        // Uses rename when it is set and non-empty, else the constructor name.
        return (rename != null && !rename.isEmpty() ? rename : name);
    }

    public String getName() {
        return name;
    }

    public String getSegmentNameForDisplay() {
        // Description wins over the inner name, so the display chain is description, then rename,
        // then name.
        return (description != null && !description.isEmpty() ? description : getInnerName());
    }

    /**
     * Needs interfacesNames set first, or the loop throws. A found name starting with the
     * Wifi2Network interface name becomes wifi2, and any other non-empty name becomes wifi5;
     * either is marked active. A later match for the same band replaces an earlier one. Names not
     * found are logged and skipped, and found interfaces with an empty name are ignored.
     */
    public void addInterfacesFromList(final InterfacesList ifaceList) {
        for (String ifaceName : interfacesNames) {
            OneInterface foundInterface = ifaceList.getInterfaceByName(ifaceName);
            if (foundInterface != null) {
                if (foundInterface.getName().startsWith(WifiNetworkInfo.getWifiNetwork(WifiNetworkInfo.WifiType.Wifi2Network).interfaceName)) {
                    wifi2Interface = foundInterface;
                    wifi2Interface.setIsActive(true);
                } else if (!foundInterface.getName().isEmpty()) {
                    wifi5Interface = foundInterface;
                    wifi5Interface.setIsActive(true);
                }
            } else {
                LogHelper.e("Can't add interface with name: " + ifaceName + ", to segment, unknown name.");
            }
        }
    }

    public OneInterface getWifi2Interface() {
        return wifi2Interface;
    }

    public OneInterface getWifi5Interface() {
        return wifi5Interface;
    }

    public void setBandSteering(Boolean bandSteering) {
        this.bandSteering = bandSteering;
    }

    public Boolean getBandSteering() {
        return bandSteering;
    }

    public void setBandSteeringPreference(String bandSteeringPreference) {
        // Parsed by BandSteeringPreference.fromString, so null or an unknown value stores DEFAULT.
        this.bandSteeringPreference = BandSteeringPreference.fromString(bandSteeringPreference);
    }

    public boolean isNewSegment() {
        return isNewSegment;
    }

    @Override
    public String toString() {
        // Arrays.toString prints a null interfacesNames as "null" rather than throwing.
        return "OneSegment{" +
                "name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", rename='" + rename + '\'' +
                ", interfacesNames=" + Arrays.toString(interfacesNames) +
                ", ports=" + portList +
                ", wifi2Interface=" + wifi2Interface +
                ", wifi5Interface=" + wifi5Interface +
                ", bandSteering=" + bandSteering +
                ", bandSteeringPreference=" + bandSteeringPreference +
                ", ipAddress='" + ipAddress + '\'' +
                ", mask='" + mask + '\'' +
                ", isNatEnabled=" + isNatEnabled +
                ", isIgmpEnabled=" + isIgmpEnabled +
                ", igmpInfo=" + igmpInfo +
                ", isMainSegment=" + isMainSegment +
                ", isNewSegment=" + isNewSegment +
                ", dhcpInfo=" + dhcpInfo +
                '}';
    }
}

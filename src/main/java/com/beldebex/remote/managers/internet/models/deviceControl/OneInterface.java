/*
 * Models one interface as mostly raw string and boxed fields, all null until set except the name.
 * Status checks parse those strings on every call: state and link must equal "up" ignoring case,
 * and defaultgw must be true. isForShown decides which interfaces InterfacesList shows, and
 * getInterfaceStatus ranks an interface from disabled up to main. updateFrom merges another
 * instance field by field, copying only non-null values, so partial updates fill in data without
 * erasing what is already known.
 */
package com.beldebex.remote.managers.internet.models.deviceControl;

import androidx.annotation.Nullable;

import com.beldebex.remote.helpers.ParseHelper;
import com.beldebex.remote.helpers.parsing.DeviceControlManagerParser;
import com.beldebex.remote.helpers.parsing.InternetManagerProfileParser;
import com.beldebex.remote.managers.internet.models.profiles.InternetManagerProfile;
import com.beldebex.remote.managers.internet.models.profiles.dsl.adsl.AnnexType;
import com.beldebex.remote.managers.internet.models.profiles.dsl.adsl.OperatingMode;
import com.beldebex.remote.managers.network.models.WifiNetworkInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;

public class OneInterface implements Serializable {

    private final String name;
    private String description; //Алиас для интерфейса
    private String securityLevel; //Уровень безопасности
    /**
     * Physical link state; isLinkUp treats "up" in any case as up.
     */
    private String link;
    private String type; //Тип интерфейса
    private String address; //IP-адрес
    private String mask;
    private String mac;
    /**
     * Administrative state; isActive compares it with "up", and setIsActive writes "up" or "down".
     */
    private String state; //Состояние интерфейса
    private Boolean defaultgw; // Основной интерфейс
    /**
     * Kept as text and parsed anew on each getPriority or getNonnullPriority call.
     */
    private String priority; // Приоритет интерфейса
    private String id; //Идентификатор интерфейса
    private Boolean global;
    private String uptime;
    /**
     * Kept as text and parsed by getIndex; InterfacesList.updateInterface fills it with
     * String.valueOf of a number.
     */
    private String index; // Порядковый номер
    /**
     * Raw role text that getRoles splits into a list.
     */
    private String role; // Роль на интерфейсе. Определяет функциональность интерфейса
    /**
     * Compared case-insensitively with "yes" by isPlugged.
     */
    private String plugged;
    private String via;
    private String ssid;
    private String nameForShown;
    private WifiNetworkInfo.WifiNetworkSecurity security;
    private String password;
    private Boolean isWpsEnabled;
    private Boolean isAutoSelfPin;
    private String mode;
    private String countryCode;
    private Integer channel;
    private String channelWidth;
    private Integer power;
    private Boolean txBurst;
    private DeviceControlManagerParser.WifiMasterInfo.AutoRescan rescan;
    private OperatingMode operatingMode;
    private AnnexType annexType;
    private String group;
    /**
     * Null until set; getUsedby hides that by returning a new empty list.
     */
    private ArrayList<String> usedby;

    /**
     * Only the name is fixed; every other field stays null until set.
     */
    OneInterface(String name) {
        this.name = name;
    }

    public boolean isForShown() {
        // Operator precedence groups this as (public and (WISP with SSID, or not WISP, or active))
        // or the VDSL check. Example: a public non-WISP interface shows even when down, a public
        // WISP interface without an SSID shows only when active, and a non-public one shows only
        // through the VDSL check.
        return isSecurityLevelPublic() && (checkWispConnection() || isNotWispConnection() || isActive()) || isVdslConnection();
    }

    private boolean isVdslConnection() {
        // Because getDescription falls back to the display name, the description test passes
        // whenever nameForShown or name is non-empty, not only when a description is set.
        return getInterfaceType() == InternetManagerProfile.InterfaceType.VDSL && ((getGroup() != null && !getGroup().isEmpty()) || (getDescription() != null && !getDescription().isEmpty()));
    }

    private boolean checkWispConnection() {
        return getInterfaceType() == InternetManagerProfile.InterfaceType.WISP && getSsid() != null && !getSsid().isEmpty();
    }

    private boolean isNotWispConnection() {
        return getInterfaceType() != InternetManagerProfile.InterfaceType.WISP;
    }

    public boolean isSecurityLevelPublic() {
        // A null level counts as not public.
        return securityLevel != null && securityLevel.equalsIgnoreCase("public");
    }

    public String getInterfaceName() {
        return name;
    }

    public String getNameForDisplay() {
        return nameForShown == null ? name : nameForShown;
    }

    public String getDescription() {
        // Empty and null descriptions both fall back to getNameForDisplay. Example: description
        // "", nameForShown null and name "ISP0" give "ISP0".
        return description != null && !description.isEmpty() ? description : getNameForDisplay();
    }

    public boolean isOnline() {
        // Unlike getInterfaceStatus, this ignores the administrative state, so an interface that
        // is down but has link up and default gateway still counts as online.
        return isLinkUp() && isDefaultGateway();
    }

    public boolean isDefaultGateway() {
        // A null defaultgw counts as false.
        return defaultgw != null && defaultgw;
    }

    public boolean isLinkUp() {
        return link != null && link.equalsIgnoreCase("up");
    }

    public boolean isActive() {
        return state != null && state.equalsIgnoreCase("up");
    }

    public Boolean isGlobal() {
        // Returns the boxed value, which may be null; unboxing it to boolean then throws
        // NullPointerException.
        return global;
    }

    /**
     * The checks run in a fixed order and the first failing one decides. Example: active, link up
     * and not default gateway gives RESERVE_INTERFACE, while an inactive interface gives
     * DISABLED_INTERFACE whatever its link says.
     */
    public InternetManagerProfile.InterfaceStatus getInterfaceStatus() {
        if (!isActive())
            return InternetManagerProfile.InterfaceStatus.DISABLED_INTERFACE;
        if (!isLinkUp())
            return InternetManagerProfile.InterfaceStatus.LINK_DOWN_INTERFACE;
        if (!isDefaultGateway())
            return InternetManagerProfile.InterfaceStatus.RESERVE_INTERFACE;
        return InternetManagerProfile.InterfaceStatus.MAIN_INTERFACE;
    }

    @Nullable
    public WifiNetworkInfo.WifiType getWifiType() {
        // Only WISP interfaces get a Wi-Fi type: names starting with "WifiMaster0" map to
        // Wifi2Network, and every other WISP name, such as "WifiMaster1", maps to Wifi5Network.
        return getInterfaceType() == InternetManagerProfile.InterfaceType.WISP ? name.startsWith("WifiMaster0") ? WifiNetworkInfo.WifiType.Wifi2Network : WifiNetworkInfo.WifiType.Wifi5Network : null;
    }

    public InternetManagerProfile.InterfaceType getInterfaceType() {
        // Derived on every call from the raw type text together with the parsed roles, so setType
        // and setRole both change the result.
        return InternetManagerProfileParser.getTypeFromString(type, getRoles());
    }

    public String getType() {
        return type;
    }
    public boolean isPlugged() {
        // The literal comes first, so a null plugged gives false instead of throwing.
        return "yes".equalsIgnoreCase(plugged);
    }

    public Integer getIndex() {
        return ParseHelper.intFromString(index);
    }

    public String getName() {
        return name;
    }

    public String getSecurityLevel() {
        return securityLevel;
    }

    public String getLink() {
        return link;
    }

    public String getAddress() {
        return address;
    }

    public String getMask() {
        return mask;
    }

    public String getMac() {
        return mac;
    }

    public String getState() {
        return state;
    }

    public Boolean getDefaultgw() {
        return defaultgw;
    }

    public Integer getPriority() {
        return ParseHelper.intFromString(priority);
    }

    public int getNonnullPriority() {
        // Passes 0 as an extra argument to the parser; InterfacesList sorts shown interfaces on
        // this int, which, unlike the Integer from getPriority, needs no null check.
        return ParseHelper.intFromString(priority, 0);
    }

    public String getId() {
        return id;
    }

    public Boolean getGlobal() {
        return global;
    }

    public Long getUptime() {
        return ParseHelper.longFromString(uptime);
    }

    public String getRole() {
        return role;
    }

    public LinkedList<String> getRoles() {
        // A null or empty role gives an empty list rather than a list holding one empty string.
        if (role == null || role.isEmpty()) return new LinkedList<>();
        LinkedList<String> roles = new LinkedList<>();
        // Removes every ], [ and double quote, then splits on commas without trimming. Example:
        // ["inet","misc"] becomes inet,misc and then the list inet, misc; with a space after the
        // comma the second item keeps its leading space.
        roles.addAll(Arrays.asList(role.replaceAll("(]|\\[|\")", "").split(",")));
        return roles;
    }

    public String getPlugged() {
        return plugged;
    }

    public String getVia() {
        return via;
    }

    public String getSsid() {
        return ssid;
    }

    public String getNameForShown() {
        return nameForShown;
    }

    public void setNameForShown(String nameForShown) {
        this.nameForShown = nameForShown;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSecurityLevel(String securityLevel) {
        this.securityLevel = securityLevel;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setMask(String mask) {
        this.mask = mask;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setDefaultgw(Boolean defaultgw) {
        this.defaultgw = defaultgw;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setGlobal(Boolean global) {
        this.global = global;
    }

    public void setUptime(String uptime) {
        this.uptime = uptime;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setPlugged(String plugged) {
        this.plugged = plugged;
    }

    public void setVia(String via) {
        this.via = via;
    }

    @Override
    public String toString() {
        // Prints the password as *** when set. It also calls isForShown, so printing runs the type
        // parser, and InterfacesList.getInterfacesForShown logs this string for every interface.
        return "OneInterface{" +
                "name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", securityLevel='" + securityLevel + '\'' +
                ", link='" + link + '\'' +
                ", type='" + type + '\'' +
                ", address='" + address + '\'' +
                ", mask='" + mask + '\'' +
                ", mac='" + mac + '\'' +
                ", state='" + state + '\'' +
                ", defaultgw=" + defaultgw +
                ", priority='" + priority + '\'' +
                ", id='" + id + '\'' +
                ", global=" + global +
                ", uptime='" + uptime + '\'' +
                ", index='" + index + '\'' +
                ", role='" + role + '\'' +
                ", plugged='" + plugged + '\'' +
                ", via='" + via + '\'' +
                ", ssid='" + ssid + '\'' +
                ", nameForShown='" + nameForShown + '\'' +
                ", security=" + security +
                ", password='" + (password == null ? null : "***") + '\'' +
                ", isWpsEnabled=" + isWpsEnabled +
                ", isAutoSelfPin=" + isAutoSelfPin +
                ", mode='" + mode + '\'' +
                ", countryCode='" + countryCode + '\'' +
                ", channel=" + channel +
                ", channelWidth='" + channelWidth + '\'' +
                ", power=" + power +
                ", txBurst=" + txBurst +
                ", rescan=" + rescan +
                ", isForShown=" + isForShown() +
                ", operatingMode=" + operatingMode +
                ", annexType=" + annexType +
                ", group=" + group +
                ", usedby=" + usedby +
                '}';
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    /**
     * Copies each field only when it is non-null in anotherInterface, so a null there never clears
     * data here, and no field can be reset to null this way. name is final and nameForShown is not
     * merged, so both stay as they are. usedby is assigned by reference, so both objects then
     * share one list.
     */
    public void updateFrom(OneInterface anotherInterface) {
        if (anotherInterface.description != null)
            this.description = anotherInterface.description;
        if (anotherInterface.securityLevel != null)
            this.securityLevel = anotherInterface.securityLevel;
        if (anotherInterface.link != null)
            this.link = anotherInterface.link;
        if (anotherInterface.type != null)
            this.type = anotherInterface.type;
        if (anotherInterface.address != null)
            this.address = anotherInterface.address;
        if (anotherInterface.mask != null)
            this.mask = anotherInterface.mask;
        if (anotherInterface.mac != null)
            this.mac = anotherInterface.mac;
        if (anotherInterface.state != null)
            this.state = anotherInterface.state;
        if (anotherInterface.defaultgw != null)
            this.defaultgw = anotherInterface.defaultgw;
        if (anotherInterface.priority != null)
            this.priority = anotherInterface.priority;
        if (anotherInterface.id != null)
            this.id = anotherInterface.id;
        if (anotherInterface.global != null)
            this.global = anotherInterface.global;
        if (anotherInterface.uptime != null)
            this.uptime = anotherInterface.uptime;
        if (anotherInterface.index != null)
            this.index = anotherInterface.index;
        if (anotherInterface.role != null)
            this.role = anotherInterface.role;
        if (anotherInterface.plugged != null)
            this.plugged = anotherInterface.plugged;
        if (anotherInterface.via != null)
            this.via = anotherInterface.via;
        if (anotherInterface.ssid != null)
            this.ssid = anotherInterface.ssid;

        if (anotherInterface.security != null)
            this.security = anotherInterface.security;
        if (anotherInterface.password != null)
            this.password = anotherInterface.password;
        if (anotherInterface.isWpsEnabled != null)
            this.isWpsEnabled = anotherInterface.isWpsEnabled;
        if (anotherInterface.isAutoSelfPin != null)
            this.isAutoSelfPin = anotherInterface.isAutoSelfPin;
        if (anotherInterface.mode != null)
            this.mode = anotherInterface.mode;
        if (anotherInterface.countryCode != null)
            this.countryCode = anotherInterface.countryCode;
        if (anotherInterface.channel != null)
            this.channel = anotherInterface.channel;
        if (anotherInterface.channelWidth != null)
            this.channelWidth = anotherInterface.channelWidth;
        if (anotherInterface.power != null)
            this.power = anotherInterface.power;
        if (anotherInterface.txBurst != null)
            this.txBurst = anotherInterface.txBurst;
        if (anotherInterface.rescan != null)
            this.rescan = anotherInterface.rescan;

        if (anotherInterface.operatingMode != null)
            this.operatingMode = anotherInterface.operatingMode;
        if (anotherInterface.annexType != null)
            this.annexType = anotherInterface.annexType;
        if (anotherInterface.group != null)
            this.group = anotherInterface.group;
        if (anotherInterface.usedby != null)
            this.usedby = anotherInterface.usedby;
    }

    public void setSecurity(WifiNetworkInfo.WifiNetworkSecurity security) {
        this.security = security;
    }

    public WifiNetworkInfo.WifiNetworkSecurity getSecurity() {
        return security;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    public void setIsActive(boolean active) {
        // Writes the text that isActive checks, so setIsActive(true) makes isActive() return true.
        this.state = active ? "up" : "down";
    }

    public Boolean getWpsEnabled() {
        return isWpsEnabled;
    }

    public void setWpsEnabled(Boolean wpsEnabled) {
        isWpsEnabled = wpsEnabled;
    }

    public Boolean getAutoSelfPin() {
        return isAutoSelfPin;
    }

    public void setAutoSelfPin(Boolean autoSelfPin) {
        isAutoSelfPin = autoSelfPin;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getMode() {
        return mode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setChannel(Integer channel) {
        this.channel = channel;
    }

    public Integer getChannel() {
        return channel;
    }

    public void setChannelWidth(String channelWidth) {
        this.channelWidth = channelWidth;
    }

    public void setPower(Integer power) {
        this.power = power;
    }

    public void setTxBurst(Boolean txBurst) {
        this.txBurst = txBurst;
    }

    public String getChannelWidth() {
        return channelWidth;
    }

    public Integer getPower() {
        return power;
    }

    public Boolean getTxBurst() {
        return txBurst;
    }

    public void setRescan(DeviceControlManagerParser.WifiMasterInfo.AutoRescan autoRescan) {
        this.rescan = autoRescan;
    }

    public DeviceControlManagerParser.WifiMasterInfo.AutoRescan getRescan() {
        return rescan;
    }

    public OperatingMode getOperatingMode() {
        return operatingMode;
    }

    public void setOperatingMode(OperatingMode operatingMode) {
        this.operatingMode = operatingMode;
    }

    public AnnexType getAnnexType() {
        return annexType;
    }

    public void setAnnexType(AnnexType annexType) {
        this.annexType = annexType;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public ArrayList<String> getUsedby() {
        // Returns the stored list itself when set, so callers that change it change this
        // interface; the empty list returned for null is a fresh one and is not kept.
        return usedby == null ? new ArrayList<>() : usedby;
    }

    public void setUsedby(ArrayList<String> usedby) {
        this.usedby = usedby;
    }
}

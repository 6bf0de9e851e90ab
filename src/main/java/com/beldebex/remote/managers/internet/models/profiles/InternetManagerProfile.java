package com.beldebex.remote.managers.internet.models.profiles;

import com.beldebex.remote.helpers.parsing.InternetManagerProfileParser;
import com.beldebex.remote.managers.internet.models.profiles.dsl.adsl.AdslManagerProfile;
import com.beldebex.remote.managers.internet.models.profiles.dsl.vdsl.VdslManagerProfile;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Base model of one router interface used as an internet connection. Fields are public and changed
 * in place. The profiles read from the router are kept in one static list shared by the whole
 * process; it is mutable and not synchronized.
 */
public abstract class InternetManagerProfile implements Serializable {

    public enum InterfaceType {
        ETHERNET,
        PPPOE,
        PPTP,
        L2TP,
        PVC_ADSL("inet"),
        VDSL,
        WISP,
        MODEM,
        UNKNOWN,
        PVC_VOIP("voip"),
        PVC_MISC("misc"),
        PVC_IPTV("iptv"),
        OPEN_VPN;

        private String role;

        InterfaceType() {
        }

        InterfaceType(String role) {
            this.role = role;
        }

        /**
         * The pvc role that marks this type; null for types that are not a pvc.
         */
        public String getRole() {
            return role;
        }
    }

    public enum InterfaceStatus {
        MAIN_INTERFACE,
        RESERVE_INTERFACE,
        LINK_DOWN_INTERFACE,
        DISABLED_INTERFACE
    }

    private static ArrayList<InternetManagerProfile> profiles = new ArrayList<>();

    public InterfaceType interfaceType;
    public String type;
    public String name;
    public String id;
    public Integer index;
    public String description;
    public String ip;
    public String currentIp;
    public String currentMask;
    public String currentMac;
    public Long uptime;
    public String securityLevel;
    public String role;
    public Integer priority;
    public boolean isActive;
    public boolean isDefaultGateway;
    public boolean isLinkUp;
    public boolean isOnline;
    public boolean isUsedForInternet;
    /**
     * Null when the router did not report it.
     */
    public Boolean isGlobal;
    private String group;

    /**
     * A new, empty profile of the class that handles the given router interface type, with its
     * interfaceType set. A pvc is taken as ADSL, because its roles are not known here. Null or an
     * unknown type gives an UnknownManagerProfile.
     */
    public static InternetManagerProfile fromString(String type) {
        InterfaceType interfaceType = "pvc".equalsIgnoreCase(type)
                ? InterfaceType.PVC_ADSL
                : InternetManagerProfileParser.getTypeFromString(type, null);

        switch (interfaceType) {
            case ETHERNET:
                return new EthernetManagerProfile(false);
            case PPPOE:
                return new PPPoEManagerProfile();
            case PPTP:
                return new PPTPManagerProfile();
            case L2TP:
                return new L2TPManagerProfile();
            case PVC_ADSL:
                return new AdslManagerProfile();
            case VDSL:
                return new VdslManagerProfile();
            case WISP:
                return new WispManagerProfile();
            case MODEM:
                return new ModemManagerProfile();
            default:
                return new UnknownManagerProfile();
        }
    }

    /**
     * The live list, so profiles added to it are listed.
     */
    public static List<InternetManagerProfile> getProfiles() {
        return profiles;
    }

    /**
     * Replaces the whole list with a copy of the given one.
     */
    public static void setProfiles(List<InternetManagerProfile> newProfiles) {
        profiles = new ArrayList<>(newProfiles);
    }

    /**
     * The first listed profile with this interface name, or null.
     */
    public static InternetManagerProfile getProfile(String name) {
        for (InternetManagerProfile profile : profiles) {
            if (profile.name != null && profile.name.equals(name))
                return profile;
        }
        return null;
    }

    /**
     * Removes the profile, and any other listed profile with its name.
     */
    public static void deleteProfile(InternetManagerProfile profile) {
        Iterator<InternetManagerProfile> iterator = profiles.iterator();
        while (iterator.hasNext()) {
            InternetManagerProfile p = iterator.next();
            if (p == profile || (p.name != null && p.name.equals(profile.name)))
                iterator.remove();
        }
    }

    public String getName() {
        return name;
    }

    public Integer getPriority() {
        return priority;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public InterfaceStatus getInterfaceStatus() {
        // State outranks link, and link outranks the default gateway.
        if (!isActive)
            return InterfaceStatus.DISABLED_INTERFACE;
        if (!isLinkUp)
            return InterfaceStatus.LINK_DOWN_INTERFACE;
        if (!isDefaultGateway)
            return InterfaceStatus.RESERVE_INTERFACE;
        return InterfaceStatus.MAIN_INTERFACE;
    }

}

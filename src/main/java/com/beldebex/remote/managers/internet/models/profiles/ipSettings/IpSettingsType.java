/*
 * Lists three ways a profile can obtain its IP address and parses a text value into one of them.
 */
package com.beldebex.remote.managers.internet.models.profiles.ipSettings;

public enum IpSettingsType {

    AUTO,
    MANUAL,
    NO_IP;

    private static final IpSettingsType[] allValues = values();
    public static IpSettingsType fromOrdinal(int n) {return allValues[n];}

    /**
     * Matching is exact; null, empty or unlisted text gives AUTO, so this method never returns
     * null.
     */
    public static IpSettingsType getType(String text) {
        if (text == null || text.isEmpty()) {
            return AUTO;
        }

        switch (text) {
            case "icmp":
                return IpSettingsType.MANUAL;
            case "connect":
                return IpSettingsType.NO_IP;
            default:
                return IpSettingsType.AUTO;
        }
    }

}

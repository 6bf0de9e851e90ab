/*
 * Lists the ping-check kinds with the mode text each one carries, and maps mode text back to a
 * kind.
 */
package com.beldebex.remote.managers.internet.models.profiles.pingCheck;

public enum PingCheckType {

    OFF(""), ICMP("icmp"), TCP("connect"), AUTO("");

    private String mode;
    private static final PingCheckType[] allValues = PingCheckType.values();
    public static PingCheckType fromOrdinal(int n) {return allValues[n];}

    PingCheckType(String mode) {
        this.mode = mode;
    }

    public String getMode() {
        return mode;
    }

    /**
     * OFF and AUTO share the empty mode, so this never returns AUTO; null, empty and unknown text
     * all give OFF.
     */
    public static PingCheckType getType(String text) {
        if (text == null || text.isEmpty()) {
            return PingCheckType.OFF;
        }

        switch (text) {
            case "icmp":
                return PingCheckType.ICMP;
            case "connect":
                return PingCheckType.TCP;
            default:
                return PingCheckType.OFF;
        }
    }

}

/*
 * Lists the VDSL operating modes, each with a lowercase code and an upper-case display code; INET
 * and BRIDGE_CLIENT share the same pair, so a code alone cannot tell them apart.
 */
package com.beldebex.remote.managers.internet.models.profiles.dsl.vdsl;

public enum OperatingMode {

    INET("vdsl2-cpe", "VDSL2 CPE"),
    BRIDGE_CLIENT("vdsl2-cpe", "VDSL2 CPE"),
    BRIDGE_SERVER("vdsl2-co", "VDSL2 CO");

    private String code;
    private String upperCode;
    private static final OperatingMode[] allValues = values();
    /**
     * The index follows declaration order, so 0 is INET and 2 is BRIDGE_SERVER.
     */
    public static OperatingMode fromOrdinal(int n) {return allValues[n];}

    OperatingMode(String code, String upperCode) {
        this.code = code;
        this.upperCode = upperCode;
    }

    public String getCode() {
        return code;
    }

    public String getUpperCode() {
        return upperCode;
    }

}

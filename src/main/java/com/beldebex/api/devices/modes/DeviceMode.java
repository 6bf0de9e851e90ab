/*
 * Base of the device modes: fromString maps a mode name to a subclass, and each boolean getter
 * returns a default that the subclasses override for their mode.
 */
package com.beldebex.api.devices.modes;

public abstract class DeviceMode {
    /**
     * Matching is exact and case-sensitive; any other name gives UnknownMode, and a null name
     * throws NullPointerException from the switch. Each call returns a new instance.
     */
    public static DeviceMode fromString(String mode) {
        switch (mode) {
            case "router":
                return new RouterMode();
            case "ap":
                return new AccessPointMode();
            case "repeater":
                return new RepeaterMode();
            case "client":
                return new AdapterMode();
            default:
                return new UnknownMode();
        }
    }

    public boolean isShowWifi() {
        return true;
    }

    public boolean isShowAdapterWan() {
        return false;
    }

    public boolean isShowAdapterWisp() {
        return false;
    }

    public boolean isShowInternet() {
        return true;
    }

    public boolean isShowUsb() {
        return true;
    }
}

package com.beldebex.api.devices;

/**
 * Fallback device used when the hwid is empty or unknown.
 */
public class DefaultDevice extends DeviceInfo {

    public DefaultDevice() {
        this.deviceName = "Unknown device";
        this.hwid = "default device";
        // With no conditions, every isContainCondition check on this device returns false.
        this.conditions = new String[0];
    }
}

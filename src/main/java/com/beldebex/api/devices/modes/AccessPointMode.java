/*
 * Access-point mode shows the adapter WAN section and hides the internet section; the Wi-Fi, WISP
 * and USB flags keep the DeviceMode defaults.
 */
package com.beldebex.api.devices.modes;

public class AccessPointMode extends DeviceMode {

    @Override
    public boolean isShowAdapterWan() {
        return true;
    }

    @Override
    public boolean isShowInternet() {
        return false;
    }
}

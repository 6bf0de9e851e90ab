/*
 * Repeater mode shows the adapter WISP section, hides adapter WAN and internet, and keeps Wi-Fi
 * and USB shown by default.
 */
package com.beldebex.api.devices.modes;

public class RepeaterMode extends DeviceMode {
    @Override
    public boolean isShowAdapterWan() {
        return false;
    }

    @Override
    public boolean isShowAdapterWisp() {
        return true;
    }

    @Override
    public boolean isShowInternet() {
        return false;
    }
}

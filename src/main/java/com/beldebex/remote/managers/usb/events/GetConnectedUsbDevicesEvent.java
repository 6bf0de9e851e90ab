/*
 * Event object carrying one value: the number of connected USB devices, possibly null.
 */
package com.beldebex.remote.managers.usb.events;

public class GetConnectedUsbDevicesEvent {
    public final Integer numberOfDevices;

    public GetConnectedUsbDevicesEvent(Integer numberOfDevices) {
        this.numberOfDevices = numberOfDevices;
    }
}

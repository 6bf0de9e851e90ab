/*
 * Event object that wraps a Vector of local network devices. The constructor goes through the
 * setter, so both paths store the passed reference without copying it.
 */
package com.beldebex.remote.managers.network.events;

import com.beldebex.remote.managers.network.models.LocalNetworkDeviceModel;

import java.util.Vector;

public class GetConnectedDevicesEvent {
    private Vector<LocalNetworkDeviceModel> devices;

    public GetConnectedDevicesEvent(Vector<LocalNetworkDeviceModel> devices) {
        setDevices(devices);
    }

    public Vector<LocalNetworkDeviceModel> getDevices() {
        return devices;
    }

    public void setDevices(Vector<LocalNetworkDeviceModel> devices) {
        this.devices = devices;
    }
}

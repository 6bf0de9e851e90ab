/*
 * Event object handing a list of remote device models to receivers. The final field fixes the list
 * reference, but the list contents stay mutable.
 */
package com.beldebex.remote.managers.network.events;

import com.beldebex.remote.managers.network.models.RemoteNetworkDeviceModel;

import java.util.ArrayList;

public class GetConnectedRemoteDevicesEvent {
    public final ArrayList<RemoteNetworkDeviceModel> remoteDevices;

    public GetConnectedRemoteDevicesEvent(ArrayList<RemoteNetworkDeviceModel> remoteDevices) {
        this.remoteDevices = remoteDevices;
    }
}

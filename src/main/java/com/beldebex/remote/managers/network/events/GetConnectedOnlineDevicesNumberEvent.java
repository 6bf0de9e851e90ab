/*
 * Event object carrying one fixed count of local devices reported as online.
 */
package com.beldebex.remote.managers.network.events;

public class GetConnectedOnlineDevicesNumberEvent {
    public final int numberOfLocalOnlineDevices;

    public GetConnectedOnlineDevicesNumberEvent(int numberOfLocalOnlineDevices) {
        this.numberOfLocalOnlineDevices = numberOfLocalOnlineDevices;
    }
}

/*
 * Event pairing a Wi-Fi type with a list of available WISP networks; both final fields hold the
 * references passed to the constructor.
 */
package com.beldebex.remote.managers.internet.events;

import com.beldebex.remote.managers.internet.models.AvailableWispNetwork;
import com.beldebex.remote.managers.network.models.WifiNetworkInfo;

import java.util.ArrayList;

public class AvailableWispNetworkListEvent {
    public final WifiNetworkInfo.WifiType wifiType;
    /**
     * Final fixes only the reference, so the list itself can still be changed by anyone holding
     * it.
     */
    public final ArrayList<AvailableWispNetwork> availableWispNetwork;

    public AvailableWispNetworkListEvent(WifiNetworkInfo.WifiType wifiType, ArrayList<AvailableWispNetwork> availableWispNetwork) {
        this.wifiType = wifiType;
        this.availableWispNetwork = availableWispNetwork;
    }
}

package com.beldebex.remote.managers.network.events;

import com.beldebex.remote.managers.network.models.WifiNetworkInfo;

/**
 * Событие оповещения об обновлении данных о настроенной сети Wifi
 */

public class WifiNetworkDataUpdatedEvent {
    /**
     * Says which Wi-Fi network was updated.
     */
    public final WifiNetworkInfo.WifiType wifiType;

    public WifiNetworkDataUpdatedEvent(WifiNetworkInfo.WifiType wifiType) {
        this.wifiType = wifiType;
    }
}

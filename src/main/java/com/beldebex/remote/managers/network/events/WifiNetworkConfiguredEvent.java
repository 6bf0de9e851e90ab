/*
 * Event with no payload; its class alone carries the information.
 */
package com.beldebex.remote.managers.network.events;

public class WifiNetworkConfiguredEvent {
    public WifiNetworkConfiguredEvent() {
    }
}

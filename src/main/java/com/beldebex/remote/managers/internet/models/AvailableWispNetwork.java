/*
 * Plain mutable record of one scanned wireless network: channel, ieee string, MAC, quality,
 * security and SSID.
 */
package com.beldebex.remote.managers.internet.models;

import com.beldebex.remote.managers.network.models.WifiNetworkInfo;

public class AvailableWispNetwork {
    public Integer channel;
    public String ieee;
    public String mac;
    public Integer quality;
    public WifiNetworkInfo.WifiNetworkSecurity security;
    public String ssid;
}

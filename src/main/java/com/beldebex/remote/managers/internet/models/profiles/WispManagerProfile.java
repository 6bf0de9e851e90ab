package com.beldebex.remote.managers.internet.models.profiles;

import com.beldebex.remote.managers.network.models.WifiNetworkInfo;

/**
 * A Wi-Fi station that joins another network as the uplink. wifiType is the band of the radio it
 * uses.
 */
public class WispManagerProfile extends EthernetBasedManagerProfile {

    public WifiNetworkInfo.WifiType wifiType;
    public String ssid;
    public String password;
    /** Open until the router names a WPA or WPA2 encryption (its reader sets only those). */
    public WifiNetworkInfo.WifiNetworkSecurity security = WifiNetworkInfo.WifiNetworkSecurity.OPEN;
    public Integer channel;
    /** The radio's default width until one is read. */
    public WifiNetworkInfo.WifiNetworkChannelWidth channelWidth = WifiNetworkInfo.WifiNetworkChannelWidth.WIDTH_40_ABOVE;

    public WispManagerProfile() {
        super();
        this.interfaceType = InterfaceType.WISP;
    }

}

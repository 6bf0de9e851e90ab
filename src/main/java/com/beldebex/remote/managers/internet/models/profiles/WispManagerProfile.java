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
    public WifiNetworkInfo.WifiNetworkSecurity security;
    public Integer channel;
    public WifiNetworkInfo.WifiNetworkChannelWidth channelWidth;

    public WispManagerProfile() {
        super();
        this.interfaceType = InterfaceType.WISP;
    }

}

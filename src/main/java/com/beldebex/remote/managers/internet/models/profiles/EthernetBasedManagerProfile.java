package com.beldebex.remote.managers.internet.models.profiles;

/**
 * Profiles that carry their own IP settings: address, mask, gateway, MTU and name servers.
 */
public abstract class EthernetBasedManagerProfile extends InternetManagerProfile {

    public String mask;
    public String gateway;
    public Integer mtu;
    public String dns1;
    public String dns2;
    public String dns3;

}

package com.beldebex.remote.managers.internet.models.profiles;

/**
 * A wired (IPoE) connection. isNewCreated marks a profile made in the app that the router does not
 * have yet.
 */
public class EthernetManagerProfile extends EthernetBasedManagerProfile {

    public String mac;
    public String hostname;
    public Boolean isNoDecrementTtl;
    public boolean isNewCreated;

    public EthernetManagerProfile(boolean isNewCreated) {
        super();
        this.interfaceType = InterfaceType.ETHERNET;
        this.isNewCreated = isNewCreated;
    }

}

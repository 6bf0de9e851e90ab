package com.beldebex.remote.managers.internet.models.profiles;

public class L2TPManagerProfile extends PPPManagerProfile {

    public String serviceAddress;

    public L2TPManagerProfile() {
        super();
        this.interfaceType = InterfaceType.L2TP;
    }

}

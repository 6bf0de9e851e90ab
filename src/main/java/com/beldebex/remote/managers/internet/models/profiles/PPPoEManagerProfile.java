package com.beldebex.remote.managers.internet.models.profiles;

public class PPPoEManagerProfile extends PPPManagerProfile {

    public String serviceName;
    public String hubName;

    public PPPoEManagerProfile() {
        super();
        this.interfaceType = InterfaceType.PPPOE;
    }

}

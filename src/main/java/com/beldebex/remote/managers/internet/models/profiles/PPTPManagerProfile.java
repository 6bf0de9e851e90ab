package com.beldebex.remote.managers.internet.models.profiles;

public class PPTPManagerProfile extends PPPManagerProfile {

    public String serviceAddress;
    public boolean isCppEnabled;
    public boolean isEncryptionEnabled;

    public PPTPManagerProfile() {
        super();
        this.interfaceType = InterfaceType.PPTP;
    }

}

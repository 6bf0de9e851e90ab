package com.beldebex.remote.managers.internet.models.profiles;

/**
 * A tunnel (PPPoE, PPTP or L2TP). via is the profile it connects through, or null.
 */
public abstract class PPPManagerProfile extends InternetManagerProfile {

    public InternetManagerProfile via;
    public String username;
    public String password;
    public String remoteIp;
    public String dns1;
    public String dns2;
    public String authenticationMethod;
    public boolean autoTcpmss;

}

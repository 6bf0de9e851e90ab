/*
 * Mutable record of one network interface, plus a static list shared by all code.
 */
package com.beldebex.remote.managers.internet.models;

import java.util.ArrayList;

public class NetworkInterface {

    public Integer index;
    public String type;
    public String id;
    public String name;
    public String description;
    public String ip;
    public String mask;
    public String securityLevel;

    public boolean isSecurityLevelPublic() {
        // A null security level counts as not public, and the comparison is case-sensitive.
        return securityLevel != null && securityLevel.equals("public");
    }

    /**
     * Static and final: one process-wide list whose reference is fixed, though its contents can
     * change.
     */
    public static final ArrayList<NetworkInterface> allInterfaces = new ArrayList<>();

}

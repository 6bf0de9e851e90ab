/*
 * Builds the "ipv6 route" command from a prefix String or the Default flag, an interface name and
 * the no() flag, each added through the inherited addParam.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMIpv6RouteCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[] {"2.00", null};
    }

    public NDMIpv6RouteCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMIpv6RouteCommand prefix(String value){
        addParam("prefix", value);
        return this;
    }

    public NDMIpv6RouteCommand Default() {
        addParam("default");
        return this;
    }

    /**
     * Capitalised since interface is a Java keyword; the key is lowercase "interface".
     */
    public NDMIpv6RouteCommand Interface(String value){
        addParam("interface", value);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ipv6 route";
    }
}

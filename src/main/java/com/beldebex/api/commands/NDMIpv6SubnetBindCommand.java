/*
 * Builds the "ipv6 subnet bind" command from name and interface Strings plus the no() flag. Each
 * setter calls addParam once and returns this.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMIpv6SubnetBindCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[] {"2.00", null};
    }

    public NDMIpv6SubnetBindCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMIpv6SubnetBindCommand name(String value){
        addParam("name", value);
        return this;
    }

    /**
     * Capitalised because interface is a Java keyword.
     */
    public NDMIpv6SubnetBindCommand Interface(String value){
        addParam("interface", value);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ipv6 subnet bind";
    }
}

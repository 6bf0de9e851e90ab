/*
 * Builds the "ipv6 name-server" command from an address String and the no() flag, each passed to
 * the inherited addParam with this returned for chaining.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMIpv6NameServerCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[] {"2.00", null};
    }

    public NDMIpv6NameServerCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMIpv6NameServerCommand address(String value){
        addParam("address", value);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ipv6 name-server";
    }
}

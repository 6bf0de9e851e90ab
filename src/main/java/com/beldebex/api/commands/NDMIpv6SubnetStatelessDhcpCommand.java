/*
 * Builds the "ipv6 subnet stateless-dhcp" command from a name String and the no() flag, each
 * passed to the inherited addParam with this returned for chaining.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMIpv6SubnetStatelessDhcpCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[] {"2.00", null};
    }

    public NDMIpv6SubnetStatelessDhcpCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMIpv6SubnetStatelessDhcpCommand name(String value){
        addParam("name", value);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ipv6 subnet stateless-dhcp";
    }
}

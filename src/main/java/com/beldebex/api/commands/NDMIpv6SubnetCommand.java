/*
 * Builds the "ipv6 subnet" command from a name String and the no() flag, each passed to the
 * inherited addParam with this returned for chaining.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMIpv6SubnetCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[] {"2.00", null};
    }

    public NDMIpv6SubnetCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMIpv6SubnetCommand name(String value){
        addParam("name", value);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ipv6 subnet";
    }
}

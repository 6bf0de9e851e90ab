/*
 * Builds the "ipv6 subnet debug" command from a name and the no() flag; its version entry is
 * "2.04", unlike the "2.00" of the other ipv6 subnet commands.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMIpv6SubnetDebugCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[] {"2.04", null};
    }

    public NDMIpv6SubnetDebugCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMIpv6SubnetDebugCommand name(String value){
        addParam("name", value);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ipv6 subnet debug";
    }
}

/*
 * Builds the "interface ipv6 force-default" command. no() and name() each record one parameter
 * through addParam and return this, so they can be chained.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceIpv6ForceDefaultCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.00", null};
    }

    public NDMInterfaceIpv6ForceDefaultCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceIpv6ForceDefaultCommand name(String name) {
        addParam("name", name);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface ipv6 force-default";
    }
}

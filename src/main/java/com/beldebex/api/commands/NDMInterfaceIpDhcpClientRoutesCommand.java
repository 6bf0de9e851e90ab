/*
 * Builds the "interface ip dhcp client routes" command. no() and name() each record one parameter
 * and return this, and getVersions gives "2.05" as its first entry.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceIpDhcpClientRoutesCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.05", null};
    }

    public NDMInterfaceIpDhcpClientRoutesCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceIpDhcpClientRoutesCommand name(String name) {
        addParam("name", name);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface ip dhcp client routes";
    }
}

/*
 * Builds the "interface ip dhcp client name-servers" command from two chained setters, no() and
 * name(), each adding one parameter through addParam and returning this for further calls.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceIpDhcpClientNameServersCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.00", null};
    }

    public NDMInterfaceIpDhcpClientNameServersCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceIpDhcpClientNameServersCommand name(String name) {
        addParam("name", name);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface ip dhcp client name-servers";
    }
}

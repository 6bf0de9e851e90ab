/*
 * Builds the "interface ip dhcp client debug" command. no() records "no" under the key "no" and
 * name() records the interface name, and both return this so they can be chained.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceIpDhcpClientDebugCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.01", null};
    }

    public NDMInterfaceIpDhcpClientDebugCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceIpDhcpClientDebugCommand name(String name) {
        addParam("name", name);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface ip dhcp client debug";
    }
}

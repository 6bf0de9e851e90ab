/*
 * Builds the "interface ip remote" command from chained setters for the no flag, interface name
 * and remote address, each adding one parameter through addParam and returning this.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceIpRemoteCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.00", null};
    }

    public NDMInterfaceIpRemoteCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceIpRemoteCommand name(String name) {
        addParam("name", name);
        return this;
    }

    public NDMInterfaceIpRemoteCommand address(String address) {
        addParam("address", address);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface ip remote";
    }
}

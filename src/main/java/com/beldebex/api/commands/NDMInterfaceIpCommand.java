/*
 * Builds the bare "interface ip" command, whose only parameter is the interface name, stored under
 * the key "name" with this returned for chaining.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceIpCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.00", null};
    }

    public NDMInterfaceIpCommand name(String name) {
        addParam("name", name);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface ip";
    }
}

/*
 * Builds "interface wps" with two chained setters, for the no flag and the interface name.
 * getCommandString gives the command text.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceWpsCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[] {"2.00", null};
    }

    public NDMInterfaceWpsCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceWpsCommand name(String name) {
        addParam("name", name);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface wps";
    }
}

/*
 * Builds "interface up" with two chained setters, for the no flag and the interface name.
 * getCommandString gives the command text.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceUpCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[] {"2.00", null};
    }

    public NDMInterfaceUpCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceUpCommand name(String name) {
        addParam("name", name);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface up";
    }
}

/*
 * Builds "interface wps button": the chained setters take only an interface name and a direction,
 * with no setter for the no flag. getCommandString gives the command text.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceWpsButtonCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[] {"2.00", null};
    }

    public NDMInterfaceWpsButtonCommand name(String name) {
        addParam("name", name);
        return this;
    }

    public NDMInterfaceWpsButtonCommand direction(String direction) {
        addParam("direction", direction);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface wps button";
    }
}

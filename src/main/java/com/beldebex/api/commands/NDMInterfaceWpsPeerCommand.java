/*
 * Builds "interface wps peer": chained setters store the interface name, direction and pin through
 * addParam, and there is no setter for the no flag. getVersions starts at "2.04", and
 * getCommandString gives the command text.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceWpsPeerCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[] {"2.04", null};
    }

    public NDMInterfaceWpsPeerCommand name(String name) {
        addParam("name", name);
        return this;
    }

    public NDMInterfaceWpsPeerCommand direction(String direction) {
        addParam("direction", direction);
        return this;
    }

    public NDMInterfaceWpsPeerCommand pin(String pin) {
        addParam("pin", pin);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface wps peer";
    }
}

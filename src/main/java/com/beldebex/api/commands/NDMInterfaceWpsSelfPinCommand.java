/*
 * Builds "interface wps self-pin": two chained setters store the interface name and direction,
 * with no setter for the no flag. getCommandString gives the command text.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceWpsSelfPinCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[] {"2.00", null};
    }

    public NDMInterfaceWpsSelfPinCommand name(String name) {
        addParam("name", name);
        return this;
    }

    public NDMInterfaceWpsSelfPinCommand direction(String direction) {
        addParam("direction", direction);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface wps self-pin";
    }
}

/*
 * Builds "interface wps auto-self-pin" with chained setters for the no flag and interface name.
 * getVersions starts at "2.04", later than the plain wps command's "2.00".
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceWpsAutoSelfPinCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[] {"2.04", null};
    }

    public NDMInterfaceWpsAutoSelfPinCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceWpsAutoSelfPinCommand name(String name) {
        addParam("name", name);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface wps auto-self-pin";
    }
}

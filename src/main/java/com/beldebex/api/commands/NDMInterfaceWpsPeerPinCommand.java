/*
 * Builds "interface wps peer-pin": chained setters store the interface name and direction, with no
 * setter for the no flag, and getCommandString gives the command text.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceWpsPeerPinCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[] {"2.00", null};
    }

    public NDMInterfaceWpsPeerPinCommand name(String name) {
        addParam("name", name);
        return this;
    }

    public NDMInterfaceWpsPeerPinCommand direction(String direction) {
        addParam("direction", direction);
        return this;
    }

    public NDMInterfaceWpsPeerPinCommand peer_pin(String peer_pin) {
        // A Java identifier cannot contain a hyphen, so peer_pin writes its value under the key
        // "peer-pin".
        addParam("peer-pin", peer_pin);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface wps peer-pin";
    }
}

/*
 * Configures the "interface ccp" command; no() and name(...) each record one parameter through
 * addParam and return the same object, so they can be chained.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceCcpCommand extends NDMCommand {
    @Override
    public String getCommandString() {
        return "interface ccp";
    }

    @Override
    public String[] getVersions() {
        String[] versions = {"2.00", null};
        return versions;
    }

    public NDMInterfaceCcpCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceCcpCommand name(String value) {
        addParam("name", value);
        return this;
    }

}

/*
 * Models the "interface dyndns" command with a single chainable setter, name, which records the
 * value via addParam; there is no no() here.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceDyndnsCommand extends NDMCommand {
    @Override
    public String getCommandString() {
        return "interface dyndns";
    }

    @Override
    public String[] getVersions() {
        String[] versions = {"2.00", null};
        return versions;
    }

    public NDMInterfaceDyndnsCommand name(String value) {
        addParam("name", value);
        return this;
    }

}

/*
 * Models the bare "interface" command, with only no() and name(...) setters, each recording a
 * parameter through addParam and returning this for chaining.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceCommand extends NDMCommand {
    @Override
    public String getCommandString() {
        return "interface";
    }

    @Override
    public String[] getVersions() {
        String[] versions = {"2.00", null};
        return versions;
    }

    public NDMInterfaceCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceCommand name(String value) {
        addParam("name", value);
        return this;
    }

}

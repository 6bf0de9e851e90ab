/*
 * Models the "interface debug" command; no() stores the literal pair "no"/"no" and name stores the
 * given value, both through addParam and both returning this.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceDebugCommand extends NDMCommand {
    @Override
    public String getCommandString() {
        return "interface debug";
    }

    @Override
    public String[] getVersions() {
        String[] versions = {"2.00", null};
        return versions;
    }

    public NDMInterfaceDebugCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceDebugCommand name(String value) {
        addParam("name", value);
        return this;
    }

}

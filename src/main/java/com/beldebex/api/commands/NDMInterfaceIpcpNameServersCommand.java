/*
 * Builds the "interface ipcp name-servers" command. Its two setters, no() and name(), each pass
 * one keyed value to addParam and return this for chaining.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceIpcpNameServersCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.00", null};
    }

    public NDMInterfaceIpcpNameServersCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceIpcpNameServersCommand name(String name) {
        addParam("name", name);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface ipcp name-servers";
    }
}

/*
 * Represents the "interface igmp downstream" command, whose no() and name(...) setters each store
 * one parameter via addParam and return this for chaining.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceIgmpDownstreamCommand extends NDMCommand {
    @Override
    public String getCommandString() {
        return "interface igmp downstream";
    }

    @Override
    public String[] getVersions() {
        String[] versions = {"2.00", null};
        return versions;
    }

    /**
     * Both the key and the value are the literal "no".
     */
    public NDMInterfaceIgmpDownstreamCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceIgmpDownstreamCommand name(String value) {
        addParam("name", value);
        return this;
    }

}

/*
 * Builds the "interface include" command; no, name and Interface each add one parameter via
 * addParam and return this for chaining.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceIncludeCommand extends NDMCommand {
    @Override
    public String getCommandString() {
        return "interface include";
    }

    @Override
    public String[] getVersions() {
        String[] versions = {"2.00", null};
        return versions;
    }

    public NDMInterfaceIncludeCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceIncludeCommand name(String value) {
        addParam("name", value);
        return this;
    }

    /**
     * Capitalized because interface is a Java keyword; the key sent to addParam is the lowercase
     * "interface".
     */
    public NDMInterfaceIncludeCommand Interface(String value) {
        addParam("interface", value);
        return this;
    }

}

/*
 * Builds the "interface encryption enable" command; no() adds the literal pair "no"/"no" and name
 * adds the given value, each via addParam, returning this for chaining.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceEncryptionEnableCommand extends NDMCommand {
    @Override
    public String getCommandString() {
        return "interface encryption enable";
    }

    @Override
    public String[] getVersions() {
        String[] versions = {"2.00", null};
        return versions;
    }

    public NDMInterfaceEncryptionEnableCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceEncryptionEnableCommand name(String value) {
        addParam("name", value);
        return this;
    }

}

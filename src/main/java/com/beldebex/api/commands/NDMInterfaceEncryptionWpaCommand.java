/*
 * Models the "interface encryption wpa" command; no() adds the literal "no"/"no" pair and
 * name(...) adds the given value, both through addParam and returning this.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceEncryptionWpaCommand extends NDMCommand {
    @Override
    public String getCommandString() {
        return "interface encryption wpa";
    }

    @Override
    public String[] getVersions() {
        String[] versions = {"2.00", null};
        return versions;
    }

    public NDMInterfaceEncryptionWpaCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceEncryptionWpaCommand name(String value) {
        addParam("name", value);
        return this;
    }

}

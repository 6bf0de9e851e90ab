/*
 * Represents the "interface encryption wpa2" command, exposing chainable no() and name(...)
 * setters that store their parameters via the inherited addParam.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceEncryptionWpa2Command extends NDMCommand {
    @Override
    public String getCommandString() {
        return "interface encryption wpa2";
    }

    @Override
    public String[] getVersions() {
        // Built fresh on each call; first slot "2.00", second null.
        String[] versions = {"2.00", null};
        return versions;
    }

    public NDMInterfaceEncryptionWpa2Command no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceEncryptionWpa2Command name(String value) {
        addParam("name", value);
        return this;
    }

}

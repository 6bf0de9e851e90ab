/*
 * Models the "interface encryption disable" command; its only setter, name, records the value
 * through addParam and returns this, and there is no no() variant.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceEncryptionDisableCommand extends NDMCommand {
    @Override
    public String getCommandString() {
        return "interface encryption disable";
    }

    @Override
    public String[] getVersions() {
        String[] versions = {"2.00", null};
        return versions;
    }

    public NDMInterfaceEncryptionDisableCommand name(String value) {
        addParam("name", value);
        return this;
    }

}

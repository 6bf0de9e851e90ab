/*
 * Describes the "interface encryption mppe" command; no() and name(...) each record one parameter
 * through addParam and return this, so both fit into one chained call.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceEncryptionMppeCommand extends NDMCommand {
    @Override
    public String getCommandString() {
        return "interface encryption mppe";
    }

    @Override
    public String[] getVersions() {
        String[] versions = {"2.00", null};
        return versions;
    }

    public NDMInterfaceEncryptionMppeCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceEncryptionMppeCommand name(String value) {
        addParam("name", value);
        return this;
    }

}

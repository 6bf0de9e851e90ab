/*
 * Describes the "interface compatibility" command; unlike most sibling commands it has no no()
 * setter, offering only name and annex, each forwarded to addParam and returning this for
 * chaining.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceCompatibilityCommand extends NDMCommand {
    @Override
    public String getCommandString() {
        return "interface compatibility";
    }

    @Override
    public String[] getVersions() {
        String[] versions = {"2.00", null};
        return versions;
    }

    public NDMInterfaceCompatibilityCommand name(String value) {
        addParam("name", value);
        return this;
    }

    public NDMInterfaceCompatibilityCommand annex(String value) {
        addParam("annex", value);
        return this;
    }

}

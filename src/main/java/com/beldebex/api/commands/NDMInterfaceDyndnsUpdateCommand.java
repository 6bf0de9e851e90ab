/*
 * Describes the "interface dyndns update" command, with chainable name and force setters that
 * record parameters through addParam.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceDyndnsUpdateCommand extends NDMCommand {
    @Override
    public String getCommandString() {
        return "interface dyndns update";
    }

    @Override
    public String[] getVersions() {
        String[] versions = {"2.00", null};
        return versions;
    }

    public NDMInterfaceDyndnsUpdateCommand name(String value) {
        addParam("name", value);
        return this;
    }

    /**
     * Uses the one-argument addParam overload, passing only the key "force" with no separate
     * value.
     */
    public NDMInterfaceDyndnsUpdateCommand force() {
        addParam("force");
        return this;
    }

}

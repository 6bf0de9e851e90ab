/*
 * Describes the "interface down" command, exposing chainable no() and name(...) setters that each
 * record one parameter through the inherited addParam.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceDownCommand extends NDMCommand {
    @Override
    public String getCommandString() {
        return "interface down";
    }

    @Override
    public String[] getVersions() {
        String[] versions = {"2.00", null};
        return versions;
    }

    /**
     * The key and the value are both the literal "no".
     */
    public NDMInterfaceDownCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceDownCommand name(String value) {
        addParam("name", value);
        return this;
    }

}

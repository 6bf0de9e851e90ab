/*
 * Defines the interface authentication command, which takes a name and an optional no flag, each
 * added as a keyed parameter.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceAuthenticationCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[]{
                "2.00",
                null
        };
    }


    /**
     * Adds the key no with the value no and returns this for chaining.
     */
    public NDMInterfaceAuthenticationCommand no() {
        addParam("no", "no");
        return this;
    }
    /**
     * Stores the name under the key name; no().name("x") records both parameters on one object.
     */
    public NDMInterfaceAuthenticationCommand name(String name) {
        addParam("name", name);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface authentication";
    }
}

/*
 * Defines the interface authentication mschap-v2 command, which takes an interface name and an
 * optional no flag.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceAuthenticationMschapV2Command extends NDMCommand {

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
    public NDMInterfaceAuthenticationMschapV2Command no() {
        addParam("no", "no");
        return this;
    }
    /**
     * Stores the interface name; no().name("i") records two parameters on the same object.
     */
    public NDMInterfaceAuthenticationMschapV2Command name(String name) {
        addParam("name", name);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface authentication mschap-v2";
    }
}

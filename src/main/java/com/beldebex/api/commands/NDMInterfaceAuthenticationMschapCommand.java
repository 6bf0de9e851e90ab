/*
 * Defines the interface authentication mschap command, which takes an interface name and an
 * optional no flag.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceAuthenticationMschapCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[]{
                "2.00",
                null
        };
    }


    /**
     * Adds the key no with the value no, giving the negated form of the command.
     */
    public NDMInterfaceAuthenticationMschapCommand no() {
        addParam("no", "no");
        return this;
    }
    /**
     * Stores the interface name under the key name and returns this.
     */
    public NDMInterfaceAuthenticationMschapCommand name(String name) {
        addParam("name", name);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface authentication mschap";
    }
}

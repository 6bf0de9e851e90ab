/*
 * Defines the interface authentication shared command, which takes an interface name and an
 * optional no flag.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceAuthenticationSharedCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[]{
                "2.00",
                null
        };
    }


    /**
     * Adds the key no with the value no, giving the negated form.
     */
    public NDMInterfaceAuthenticationSharedCommand no() {
        addParam("no", "no");
        return this;
    }
    /**
     * Stores the interface name under the key name and returns this for chaining.
     */
    public NDMInterfaceAuthenticationSharedCommand name(String name) {
        addParam("name", name);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface authentication shared";
    }
}

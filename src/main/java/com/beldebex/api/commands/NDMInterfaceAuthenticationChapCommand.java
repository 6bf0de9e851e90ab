/*
 * Defines the interface authentication chap command, which takes an interface name and an optional
 * no flag.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceAuthenticationChapCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[]{
                "2.00",
                null
        };
    }


    /**
     * Adds the key no with the value no; combined with name() it targets the negated form for that
     * interface.
     */
    public NDMInterfaceAuthenticationChapCommand no() {
        addParam("no", "no");
        return this;
    }
    /**
     * Stores the interface name under the key name and returns this.
     */
    public NDMInterfaceAuthenticationChapCommand name(String name) {
        addParam("name", name);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface authentication chap";
    }
}

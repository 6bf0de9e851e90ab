/*
 * Defines the interface authentication pap command, which takes an interface name and an optional
 * no flag.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceAuthenticationPapCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[]{
                "2.00",
                null
        };
    }


    /**
     * Adds the key no with the value no so the command is sent in its negated form.
     */
    public NDMInterfaceAuthenticationPapCommand no() {
        addParam("no", "no");
        return this;
    }
    /**
     * Stores the interface name under the key name and returns this.
     */
    public NDMInterfaceAuthenticationPapCommand name(String name) {
        addParam("name", name);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface authentication pap";
    }
}

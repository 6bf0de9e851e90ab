/*
 * Defines the dyndns profile command, which takes a profile name and an optional no flag.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMDyndnsProfileCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[]{
                "2.00",
                null
        };
    }


    public NDMDyndnsProfileCommand no() {
        addParam("no", "no");
        return this;
    }
    /**
     * Stores the profile name under the key name and returns this for chaining.
     */
    public NDMDyndnsProfileCommand name(String name) {
        addParam("name", name);
        return this;
    }

    @Override
    public String getCommandString() {
        return "dyndns profile";
    }
}

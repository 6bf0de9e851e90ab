/*
 * Defines the dyndns profile type command. A profile name and a type string are each recorded as a
 * keyed parameter through the inherited addParam.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMDyndnsProfileTypeCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[]{
                "2.00",
                null
        };
    }


    public NDMDyndnsProfileTypeCommand no() {
        addParam("no", "no");
        return this;
    }
    /**
     * Selects the profile by name; it is kept apart from the type value.
     */
    public NDMDyndnsProfileTypeCommand name(String name) {
        addParam("name", name);
        return this;
    }
    /**
     * Stores the type as a free String under the key type; no check limits its value here.
     */
    public NDMDyndnsProfileTypeCommand type(String type) {
        addParam("type", type);
        return this;
    }

    @Override
    public String getCommandString() {
        return "dyndns profile type";
    }
}

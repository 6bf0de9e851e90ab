/*
 * Defines the dyndns profile username command. A profile name and a username string are each
 * recorded as a separate keyed parameter.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMDyndnsProfileUsernameCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[]{
                "2.00",
                null
        };
    }


    public NDMDyndnsProfileUsernameCommand no() {
        addParam("no", "no");
        return this;
    }
    /**
     * The name key chooses the profile; it is distinct from the username value.
     */
    public NDMDyndnsProfileUsernameCommand name(String name) {
        addParam("name", name);
        return this;
    }
    /**
     * Stores the username under the key username and returns this, so name("p").username("u")
     * records both parameters.
     */
    public NDMDyndnsProfileUsernameCommand username(String username) {
        addParam("username", username);
        return this;
    }

    @Override
    public String getCommandString() {
        return "dyndns profile username";
    }
}

/*
 * Defines the dyndns profile password command. The profile name and the password are each recorded
 * as a separate keyed parameter on the same object.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMDyndnsProfilePasswordCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[]{
                "2.00",
                null
        };
    }


    public NDMDyndnsProfilePasswordCommand no() {
        addParam("no", "no");
        return this;
    }
    /**
     * The name parameter picks the profile; it is stored separately from the password.
     */
    public NDMDyndnsProfilePasswordCommand name(String name) {
        addParam("name", name);
        return this;
    }
    /**
     * Stores the password string under the key password exactly as given and returns this for
     * chaining.
     */
    public NDMDyndnsProfilePasswordCommand password(String password) {
        addParam("password", password);
        return this;
    }

    @Override
    public String getCommandString() {
        return "dyndns profile password";
    }
}

/*
 * Builds the "interface dyndns profile" command; no, name and profile each pass one parameter to
 * addParam and return this, so a caller can chain them on one instance.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceDyndnsProfileCommand extends NDMCommand {
    @Override
    public String getCommandString() {
        return "interface dyndns profile";
    }

    @Override
    public String[] getVersions() {
        // First slot "2.02", second null, in a new array on each call.
        String[] versions = {"2.02", null};
        return versions;
    }

    public NDMInterfaceDyndnsProfileCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceDyndnsProfileCommand name(String value) {
        addParam("name", value);
        return this;
    }

    public NDMInterfaceDyndnsProfileCommand profile(String value) {
        addParam("profile", value);
        return this;
    }

}

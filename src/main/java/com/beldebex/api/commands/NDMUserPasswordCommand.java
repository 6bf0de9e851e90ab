/*
 * Defines the "user password" command: its setters each record one parameter through the inherited
 * addParam and return this, so calls chain, and getCommandString gives the command text.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMUserPasswordCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{
                "2.00",
                null
        };
    }

    public NDMUserPasswordCommand() {
    }

    public NDMUserPasswordCommand no() {
        // Uses "no" as both the parameter name and its value, while the other setters take their
        // value from the caller.
        addParam("no", "no");
        return this;
    }

    public NDMUserPasswordCommand name(String name) {
        addParam("name", name);
        return this;
    }

    public NDMUserPasswordCommand hash(String hash) {
        addParam("hash", hash);
        return this;
    }

    public NDMUserPasswordCommand password(String password) {
        addParam("password", password);
        return this;
    }

    @Override
    public String getCommandString() {
        return "user password";
    }

}

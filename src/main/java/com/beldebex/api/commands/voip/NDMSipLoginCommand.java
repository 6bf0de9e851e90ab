/*
 * Builds the "sip login" command, with condition "voip" and versions from "2.00". Both login() and
 * no() store one parameter through addParam and return this, so calls chain, for example new
 * NDMSipLoginCommand().login(user).
 */
package com.beldebex.api.commands.voip;

import com.beldebex.api.NDM.NDMCommand;

public class NDMSipLoginCommand extends NDMCommand {
    @Override
    public String[] getConditions() {
        return new String[] {
            "voip"
        };
    }

    @Override
    public String[] getVersions() {
        return new String[] {
            "2.00",
            null
        };
    }
    
    /**
     * Stores the literal "no" under key "no", the same flag setter used across these commands.
     */
    public NDMSipLoginCommand no() {
        this.addParam("no", "no");
        return this;
    }
    public NDMSipLoginCommand login(String login) {
        this.addParam("login", login);
        return this;
    }

    @Override
    public String getCommandString() {
        return "sip login";
    }
}

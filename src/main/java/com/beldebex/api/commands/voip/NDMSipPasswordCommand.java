/*
 * Builds the "sip password" command, with condition "voip" and version array "2.00" then null.
 * password() stores the value under key "password" and no() stores "no" under key "no", each
 * returning this so calls chain.
 */
package com.beldebex.api.commands.voip;

import com.beldebex.api.NDM.NDMCommand;

public class NDMSipPasswordCommand extends NDMCommand {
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
    
    public NDMSipPasswordCommand no() {
        this.addParam("no", "no");
        return this;
    }
    public NDMSipPasswordCommand password(String password) {
        this.addParam("password", password);
        return this;
    }

    @Override
    public String getCommandString() {
        return "sip password";
    }
}

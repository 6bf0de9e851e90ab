/*
 * Builds the "kabinet password" command from a password String and the no() flag, each passed to
 * the inherited addParam with this returned for chaining.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMKabinetPasswordCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[] {"2.00", null};
    }

    public NDMKabinetPasswordCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMKabinetPasswordCommand password(String value){
        addParam("password", value);
        return this;
    }

    @Override
    public String getCommandString() {
        return "kabinet password";
    }
}

/*
 * Builds the "kabinet access-level" command from a level String and the no() flag; the level is
 * passed on as given, with no set of allowed values here.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMKabinetAccessLevelCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[] {"2.00", null};
    }

    public NDMKabinetAccessLevelCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMKabinetAccessLevelCommand level(String value){
        addParam("level", value);
        return this;
    }

    @Override
    public String getCommandString() {
        return "kabinet access-level";
    }
}

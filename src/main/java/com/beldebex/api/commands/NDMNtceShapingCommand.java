/*
 * Builds the "ntce shaping" command, whose only setter adds the "no" flag.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMNtceShapingCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        // The first entry is "2.09", the highest first entry among these commands.
        return new String[]{"2.09", null};
    }


    /**
     * Представление: no
     * parserName: no
     */
    public NDMNtceShapingCommand no() {
        addParam("no", "no");
        return this;
    }

    @Override
    public String getCommandString() {
        return "ntce shaping";
    }
}

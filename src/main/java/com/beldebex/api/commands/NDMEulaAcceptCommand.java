/*
 * Defines the eula accept command, with a version array starting at 2.15 and no parameters.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMEulaAcceptCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[]{
                "2.15",
                null
        };
    }



    @Override
    public String getCommandString() {
        return "eula accept";
    }
}

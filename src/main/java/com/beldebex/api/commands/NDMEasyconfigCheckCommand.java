/*
 * Defines the easyconfig check command. It has no parameter setters; only the version array and
 * the command text are given.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMEasyconfigCheckCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[]{
                "2.00",
                null
        };
    }



    @Override
    public String getCommandString() {
        return "easyconfig check";
    }
}

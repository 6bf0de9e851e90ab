/*
 * Defines the bare easyconfig command, with no parameters: just a version array and the command
 * text.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMEasyconfigCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[]{
                "2.00",
                null
        };
    }



    @Override
    public String getCommandString() {
        return "easyconfig";
    }
}

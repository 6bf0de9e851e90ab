/*
 * Builds the bare "ndns" command, which has no setters and so carries no parameters.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMNdnsCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.07", null};
    }


    @Override
    public String getCommandString() {
        return "ndns";
    }
}

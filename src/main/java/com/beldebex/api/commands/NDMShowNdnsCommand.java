/*
 * Defines the "show ndns" command with no parameters; its version pair starts at "2.07".
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMShowNdnsCommand extends NDMCommand {

    public String[] getVersions() {
        return new String[] {"2.07", null };
    }

    public String getCommandString() {
        return "show ndns";
    }

    // No params
}

/*
 * Defines the "show ntce hosts" command with no parameters; its version pair starts at "2.09", not
 * "2.00".
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMShowNtceHostsCommand extends NDMCommand {

    public String[] getVersions() {
        return new String[] {"2.09", null };
    }

    public String getCommandString() {
        return "show ntce hosts";
    }

    // No params
}

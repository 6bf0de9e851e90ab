/*
 * Supplies the "whoami" command, which has no setters, so only its version list and command text
 * are given.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMWhoamiCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{
            "2.00",
            null
        };
    }

    public NDMWhoamiCommand() {
    }

    @Override
    public String getCommandString() {
        return "whoami";
    }

}

/*
 * Defines the "show system" command on NDMCommand, with version pair "2.00" and null and no
 * parameters.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMShowSystemCommand extends NDMCommand {

    public String[] getVersions() {
        return new String[] {"2.00", null };
    }

    public String getCommandString() {
        return "show system";
    }

        // No params
        }

/*
 * Defines the "show schedule" command with no parameters; its version pair starts at "2.06", not
 * "2.00".
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMShowScheduleCommand extends NDMCommand {

    public String[] getVersions() {
        return new String[] {"2.06", null };
    }

    public String getCommandString() {
        return "show schedule";
    }

        // No params
        }

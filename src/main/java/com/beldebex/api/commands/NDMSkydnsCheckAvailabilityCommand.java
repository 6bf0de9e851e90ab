/*
 * Defines the "skydns check-availability" command with no parameters; its version pair starts at
 * "2.04".
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMSkydnsCheckAvailabilityCommand extends NDMCommand {

    public String[] getVersions() {
        return new String[] {"2.04", null };
    }

    public String getCommandString() {
        return "skydns check-availability";
    }

        // No params
        }

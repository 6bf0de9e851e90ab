/*
 * Defines the "show skydns" command on NDMCommand, with version pair "2.00" and null and no
 * parameters.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMShowSkydnsCommand extends NDMCommand {

    public String[] getVersions() {
        return new String[] {"2.00", null };
    }

    public String getCommandString() {
        return "show skydns";
    }

        // No params
        }

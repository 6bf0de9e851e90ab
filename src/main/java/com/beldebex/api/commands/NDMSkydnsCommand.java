/*
 * Defines the bare "skydns" command with no parameters; its version pair starts at "2.01".
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMSkydnsCommand extends NDMCommand {

    public String[] getVersions() {
        return new String[] {"2.01", null };
    }

    public String getCommandString() {
        return "skydns";
    }

        // No params
        }

/*
 * Defines the "show ip name-server" command on NDMCommand, with version pair "2.00" and null and
 * no parameters.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMShowIpNameServerCommand extends NDMCommand {

    public String[] getVersions() {
        return new String[] {"2.00", null };
    }

    public String getCommandString() {
        return "show ip name-server";
    }

        // No params
        }

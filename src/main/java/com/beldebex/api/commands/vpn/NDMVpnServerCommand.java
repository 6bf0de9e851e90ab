/*
 * Describes the bare "vpn-server" command, with the single condition "vpn" and a version array
 * starting at "2.04"; it takes no parameters.
 */
package com.beldebex.api.commands.vpn;

import com.beldebex.api.NDM.NDMCommand;

public class NDMVpnServerCommand extends NDMCommand {
    @Override
    public String[] getConditions() {
        return new String[] {
            "vpn"
        };
    }

    @Override
    public String[] getVersions() {
        return new String[] {
            "2.04",
            null
        };
    }

    @Override
    public String getCommandString() {
        return "vpn-server";
    }
}

/*
 * Describes the "show vpn-server" command, with the single condition "vpn" and a version array
 * whose first entry is "2.04"; it takes no parameters.
 */
package com.beldebex.api.commands.vpn;

import com.beldebex.api.NDM.NDMCommand;

public class NDMShowVpnServerCommand extends NDMCommand {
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
        return "show vpn-server";
    }
}

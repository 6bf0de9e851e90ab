/*
 * Bare "ip dhcp relay" command with no setters. getVersions returns "2.00" then null.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMIpDhcpRelayCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.00", null};
    }

    @Override
    public String getCommandString() {
        return "ip dhcp relay";
    }
}

/*
 * Bare "ip hotspot" command with no setters. getVersions returns "2.06" then null.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMIpHotspotCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.06", null};
    }

    @Override
    public String getCommandString() {
        return "ip hotspot";
    }
}

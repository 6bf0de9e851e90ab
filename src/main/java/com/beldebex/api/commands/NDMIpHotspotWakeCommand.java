/*
 * Builds "ip hotspot wake". Its only setter, mac(), forwards the caller's string under the key
 * "mac". getVersions starts at "2.08".
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMIpHotspotWakeCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.08", null};
    }

    public NDMIpHotspotWakeCommand mac(String value) {
        addParam("mac", value);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ip hotspot wake";
    }
}

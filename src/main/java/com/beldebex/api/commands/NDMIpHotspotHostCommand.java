/*
 * Builds "ip hotspot host" through chained mac, access and schedule setters. Each passes its key
 * and the caller's string to addParam and returns this.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMIpHotspotHostCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.06", null};
    }

    /**
     * Unlike most commands here, this class has no no() setter. mac is the first of its three
     * keys.
     */
    public NDMIpHotspotHostCommand mac(String value) {
        addParam("mac", value);
        return this;
    }

    public NDMIpHotspotHostCommand access(String value) {
        addParam("access", value);
        return this;
    }

    public NDMIpHotspotHostCommand schedule(String value) {
        addParam("schedule", value);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ip hotspot host";
    }
}

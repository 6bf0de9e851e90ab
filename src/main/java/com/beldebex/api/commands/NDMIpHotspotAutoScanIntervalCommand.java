/*
 * Builds "ip hotspot auto-scan interval". getVersions starts at "2.08".
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMIpHotspotAutoScanIntervalCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.08", null};
    }

    public NDMIpHotspotAutoScanIntervalCommand no() {
        addParam("no", "no");
        return this;
    }

    /**
     * Takes an Integer, not a String, and passes it to addParam under the key "interval".
     */
    public NDMIpHotspotAutoScanIntervalCommand interval(Integer value) {
        addParam("interval", value);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ip hotspot auto-scan interval";
    }
}

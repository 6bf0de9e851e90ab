/*
 * Builds "ip hotspot auto-scan interface". no() and Interface() each forward a key and a value to
 * addParam and return this for chaining.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMIpHotspotAutoScanInterfaceCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.08", null};
    }

    public NDMIpHotspotAutoScanInterfaceCommand no() {
        addParam("no", "no");
        return this;
    }

    /**
     * Sends the lowercase key "interface" with the caller's string.
     */
    public NDMIpHotspotAutoScanInterfaceCommand Interface(String value) {
        addParam("interface", value);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ip hotspot auto-scan interface";
    }
}

/*
 * Builds "ip hotspot auto-scan passive". getVersions starts at "2.08".
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMIpHotspotAutoScanPassiveCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.08", null};
    }

    public NDMIpHotspotAutoScanPassiveCommand no() {
        addParam("no", "no");
        return this;
    }

    /**
     * rate takes an Integer and passes it on as is. No range is enforced in this class.
     */
    public NDMIpHotspotAutoScanPassiveCommand rate(Integer value) {
        addParam("rate", value);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ip hotspot auto-scan passive";
    }
}

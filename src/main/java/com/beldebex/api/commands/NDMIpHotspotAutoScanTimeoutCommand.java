/*
 * Builds "ip hotspot auto-scan timeout". getVersions starts at "2.08".
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMIpHotspotAutoScanTimeoutCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.08", null};
    }

    public NDMIpHotspotAutoScanTimeoutCommand no() {
        addParam("no", "no");
        return this;
    }

    /**
     * timeout takes an Integer and forwards it under the key "timeout" with no bounds check.
     */
    public NDMIpHotspotAutoScanTimeoutCommand timeout(Integer value) {
        addParam("timeout", value);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ip hotspot auto-scan timeout";
    }
}

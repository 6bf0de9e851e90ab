/*
 * Builds "ip hotspot policy". Each chained setter forwards one key and a value to the inherited
 * addParam and returns this.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMIpHotspotPolicyCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.06", null};
    }

    public NDMIpHotspotPolicyCommand no() {
        addParam("no", "no");
        return this;
    }

    /**
     * Sends the lowercase key "interface". access is set by a separate call.
     */
    public NDMIpHotspotPolicyCommand Interface(String value) {
        addParam("interface", value);
        return this;
    }

    public NDMIpHotspotPolicyCommand access(String value) {
        addParam("access", value);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ip hotspot policy";
    }
}

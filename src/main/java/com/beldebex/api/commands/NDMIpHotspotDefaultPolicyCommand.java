/*
 * Builds "ip hotspot default-policy" through chained no and access setters that feed addParam.
 * getVersions begins at "2.09".
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMIpHotspotDefaultPolicyCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.09", null};
    }

    public NDMIpHotspotDefaultPolicyCommand no() {
        addParam("no", "no");
        return this;
    }

    /**
     * access is a free String, and nothing here limits which words may be passed.
     */
    public NDMIpHotspotDefaultPolicyCommand access(String value) {
        addParam("access", value);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ip hotspot default-policy";
    }
}

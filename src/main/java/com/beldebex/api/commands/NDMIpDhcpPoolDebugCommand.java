/*
 * Builds "ip dhcp pool debug" with the same no and name setters as the base pool command. Its
 * getVersions array starts at "2.01" instead of "2.00".
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMIpDhcpPoolDebugCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.01", null};
    }

    public NDMIpDhcpPoolDebugCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMIpDhcpPoolDebugCommand name(String value) {
        addParam("name", value);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ip dhcp pool debug";
    }
}

/*
 * Builds "ip dhcp pool wpad" through chained no, name and wpad setters. Each one passes its key
 * and a value to addParam and returns this.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMIpDhcpPoolWpadCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.05", null};
    }

    public NDMIpDhcpPoolWpadCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMIpDhcpPoolWpadCommand name(String value) {
        addParam("name", value);
        return this;
    }

    /**
     * The wpad value goes through as a raw String with no format check here.
     */
    public NDMIpDhcpPoolWpadCommand wpad(String value) {
        addParam("wpad", value);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ip dhcp pool wpad";
    }
}

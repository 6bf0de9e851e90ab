/*
 * Builds "ip dhcp pool range" through chained setters that each forward one key and a value to
 * addParam. getVersions gives "2.00" then null.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMIpDhcpPoolRangeCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.00", null};
    }

    public NDMIpDhcpPoolRangeCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMIpDhcpPoolRangeCommand name(String value) {
        addParam("name", value);
        return this;
    }

    public NDMIpDhcpPoolRangeCommand begin(String value) {
        addParam("begin", value);
        return this;
    }

    public NDMIpDhcpPoolRangeCommand end(String value) {
        addParam("end", value);
        return this;
    }

    /**
     * size takes an Integer while begin and end take strings. Nothing in this class checks begin,
     * end and size against each other.
     */
    public NDMIpDhcpPoolRangeCommand size(Integer value) {
        addParam("size", value);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ip dhcp pool range";
    }
}

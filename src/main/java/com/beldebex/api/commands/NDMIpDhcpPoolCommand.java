/*
 * Builds the base "ip dhcp pool" command. no() and name() forward a key and value to the inherited
 * addParam and return this for chaining.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMIpDhcpPoolCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.00", null};
    }

    public NDMIpDhcpPoolCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMIpDhcpPoolCommand name(String value) {
        addParam("name", value);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ip dhcp pool";
    }
}

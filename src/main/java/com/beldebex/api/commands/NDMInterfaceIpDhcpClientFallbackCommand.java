/*
 * Builds the "interface ip dhcp client fallback" command from chained setters for the no flag,
 * interface name and fallback type, each adding one keyed parameter and returning this.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceIpDhcpClientFallbackCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.05", null};
    }

    public NDMInterfaceIpDhcpClientFallbackCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceIpDhcpClientFallbackCommand name(String name) {
        addParam("name", name);
        return this;
    }

    /**
     * The type is passed through as a string with no check here.
     */
    public NDMInterfaceIpDhcpClientFallbackCommand type(String  type ) {
        addParam("type", type);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface ip dhcp client fallback";
    }
}

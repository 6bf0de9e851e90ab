/*
 * Builds "ip dhcp pool default-router". Each chained setter forwards one key and a value to the
 * inherited addParam and returns this.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMIpDhcpPoolDefaultRouterCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.00", null};
    }

    public NDMIpDhcpPoolDefaultRouterCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMIpDhcpPoolDefaultRouterCommand name(String value) {
        addParam("name", value);
        return this;
    }

    /**
     * The address is passed as a plain String, and this class checks neither its format nor
     * whether it is empty.
     */
    public NDMIpDhcpPoolDefaultRouterCommand address(String value) {
        addParam("address", value);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ip dhcp pool default-router";
    }
}

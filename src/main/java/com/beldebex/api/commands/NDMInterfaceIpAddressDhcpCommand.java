/*
 * Describes the "interface ip address dhcp" command; no, name, address, mask and hostname each
 * forward one String parameter to addParam and return this, so a caller builds the full request by
 * chaining.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceIpAddressDhcpCommand extends NDMCommand {
    @Override
    public String getCommandString() {
        return "interface ip address dhcp";
    }

    @Override
    public String[] getVersions() {
        String[] versions = {"2.00", null};
        return versions;
    }

    public NDMInterfaceIpAddressDhcpCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceIpAddressDhcpCommand name(String value) {
        addParam("name", value);
        return this;
    }

    public NDMInterfaceIpAddressDhcpCommand address(String value) {
        addParam("address", value);
        return this;
    }

    public NDMInterfaceIpAddressDhcpCommand mask(String value) {
        addParam("mask", value);
        return this;
    }

    /**
     * The hostname is forwarded as given, with no format or length check in this class.
     */
    public NDMInterfaceIpAddressDhcpCommand hostname(String value) {
        addParam("hostname", value);
        return this;
    }

}

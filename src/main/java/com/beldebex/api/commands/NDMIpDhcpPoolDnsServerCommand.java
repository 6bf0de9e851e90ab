/*
 * Builds "ip dhcp pool dns-server" through chained setters that forward keys and values to the
 * inherited addParam. getVersions gives "2.00" then null.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMIpDhcpPoolDnsServerCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.00", null};
    }

    public NDMIpDhcpPoolDnsServerCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMIpDhcpPoolDnsServerCommand name(String value) {
        addParam("name", value);
        return this;
    }

    public NDMIpDhcpPoolDnsServerCommand address1(String value) {
        addParam("address1", value);
        return this;
    }

    public NDMIpDhcpPoolDnsServerCommand address2(String value) {
        addParam("address2", value);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ip dhcp pool dns-server";
    }
}

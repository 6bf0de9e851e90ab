/*
 * Builds "ip dhcp match vendor-class dns-server": chained setters store the no flag, a name and an
 * address through addParam. Like the other vendor-class commands, getVersions returns "2.00" in
 * both slots, not null.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMIpDhcpMatchVendorClassDnsServerCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[] {"2.00", "2.00"};
    }

    public NDMIpDhcpMatchVendorClassDnsServerCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMIpDhcpMatchVendorClassDnsServerCommand name(String name) {
        addParam("name", name);
        return this;
    }

    public NDMIpDhcpMatchVendorClassDnsServerCommand address(String address) {
        addParam("address", address);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ip dhcp match vendor-class dns-server";
    }
}

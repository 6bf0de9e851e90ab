/*
 * Builds "ip dhcp match vendor-class ntp-server": chained setters store the no flag, a name and an
 * address through addParam. Like the other vendor-class commands, getVersions returns "2.00" in
 * both slots, not null.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMIpDhcpMatchVendorClassNtpServerCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[] {"2.00", "2.00"};
    }

    public NDMIpDhcpMatchVendorClassNtpServerCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMIpDhcpMatchVendorClassNtpServerCommand name(String name) {
        addParam("name", name);
        return this;
    }

    public NDMIpDhcpMatchVendorClassNtpServerCommand address(String address) {
        addParam("address", address);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ip dhcp match vendor-class ntp-server";
    }
}

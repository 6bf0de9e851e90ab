/*
 * Builds "ip dhcp match vendor-class" with chained setters for the no flag and a name. Its
 * getVersions puts "2.00" in both slots instead of null in the second.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMIpDhcpMatchVendorClassCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[] {"2.00", "2.00"};
    }

    public NDMIpDhcpMatchVendorClassCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMIpDhcpMatchVendorClassCommand name(String name) {
        addParam("name", name);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ip dhcp match vendor-class";
    }
}

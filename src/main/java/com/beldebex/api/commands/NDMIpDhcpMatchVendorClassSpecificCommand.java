/*
 * Builds "ip dhcp match vendor-class specific": chained setters store the no flag, a name and an
 * info string through addParam. getVersions repeats "2.00" in both slots, as the other
 * vendor-class commands do.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMIpDhcpMatchVendorClassSpecificCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[] {"2.00", "2.00"};
    }

    public NDMIpDhcpMatchVendorClassSpecificCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMIpDhcpMatchVendorClassSpecificCommand name(String name) {
        addParam("name", name);
        return this;
    }

    public NDMIpDhcpMatchVendorClassSpecificCommand info(String info) {
        addParam("info", info);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ip dhcp match vendor-class specific";
    }
}

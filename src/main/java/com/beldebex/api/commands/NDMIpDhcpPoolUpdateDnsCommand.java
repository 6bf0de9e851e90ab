/*
 * Builds "ip dhcp pool update-dns" with no and name setters that forward to the inherited
 * addParam. Its getVersions array starts at "2.06".
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMIpDhcpPoolUpdateDnsCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.06", null};
    }

    public NDMIpDhcpPoolUpdateDnsCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMIpDhcpPoolUpdateDnsCommand name(String value) {
        addParam("name", value);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ip dhcp pool update-dns";
    }
}

/*
 * Builds "ip dhcp pool domain" with chained no, name and domain setters that feed addParam and
 * return this. Its getVersions array begins at "2.05".
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMIpDhcpPoolDomainCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.05", null};
    }

    public NDMIpDhcpPoolDomainCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMIpDhcpPoolDomainCommand name(String value) {
        addParam("name", value);
        return this;
    }

    public NDMIpDhcpPoolDomainCommand domain(String value) {
        addParam("domain", value);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ip dhcp pool domain";
    }
}

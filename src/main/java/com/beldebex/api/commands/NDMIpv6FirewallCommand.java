/*
 * Builds the "ipv6 firewall" command, whose only setter, no(), adds the "no" param; its version
 * entry is "2.06".
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMIpv6FirewallCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[] {"2.06", null};
    }

    public NDMIpv6FirewallCommand no() {
        addParam("no", "no");
        return this;
    }

    @Override
    public String getCommandString() {
        return "ipv6 firewall";
    }
}

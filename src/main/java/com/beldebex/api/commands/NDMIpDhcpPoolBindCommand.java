/*
 * Builds "ip dhcp pool bind": chained setters store the no flag, a pool name and an interface
 * through addParam. getCommandString gives the command text.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMIpDhcpPoolBindCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[] {"2.00", null};
    }

    public NDMIpDhcpPoolBindCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMIpDhcpPoolBindCommand name(String name) {
        addParam("name", name);
        return this;
    }

    /**
     * interface is a reserved word, so the method is named Interface while the stored key is
     * lowercase "interface".
     */
    public NDMIpDhcpPoolBindCommand Interface(String Interface) {
        addParam("interface", Interface);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ip dhcp pool bind";
    }
}

/*
 * Builds "ip dhcp host": chained setters store the no flag, a host, a mac and an ip as named
 * parameters through addParam. Every setter returns this, and getCommandString gives the command
 * text.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMIpDhcpHostCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[] {"2.00", null};
    }

    public NDMIpDhcpHostCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMIpDhcpHostCommand host(String host) {
        addParam("host", host);
        return this;
    }

    public NDMIpDhcpHostCommand mac(String mac) {
        addParam("mac", mac);
        return this;
    }

    public NDMIpDhcpHostCommand ip(String ip) {
        addParam("ip", ip);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ip dhcp host";
    }
}

/*
 * Builds "ip arp": chained setters store the no flag, an ip and a mac as named parameters. There
 * is no name setter, unlike the interface commands, and getCommandString gives the text.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMIpArpCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[] {"2.00", null};
    }

    public NDMIpArpCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMIpArpCommand ip(String ip) {
        addParam("ip", ip);
        return this;
    }

    public NDMIpArpCommand mac(String mac) {
        addParam("mac", mac);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ip arp";
    }
}

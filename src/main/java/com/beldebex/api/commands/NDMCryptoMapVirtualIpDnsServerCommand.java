/*
 * Builds the "crypto map virtual-ip dns-server" command; setters pass key-value pairs to the
 * inherited addParam and return this for chaining.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMCryptoMapVirtualIpDnsServerCommand extends NDMCommand {
    /**
     * The first version element is "2.08" here, unlike the "2.06" used by the classes outside the
     * virtual-ip group.
     */
    @Override
    public String[] getVersions() {
        return new String[]{"2.08", null};
    }

    public NDMCryptoMapVirtualIpDnsServerCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMCryptoMapVirtualIpDnsServerCommand name(String name) {
        addParam("name", name);
        return this;
    }

    public NDMCryptoMapVirtualIpDnsServerCommand address(String address) {
        addParam("address", address);
        return this;
    }

    @Override
    public String getCommandString() {
        return "crypto map virtual-ip dns-server";
    }


}

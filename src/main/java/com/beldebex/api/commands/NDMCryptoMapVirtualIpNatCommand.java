/*
 * Builds the "crypto map virtual-ip nat" command; no and name each pass a key and value to the
 * inherited addParam and return this.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

/**
 * Declares "2.08" as the first version element.
 */
public class NDMCryptoMapVirtualIpNatCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.08", null};
    }

    public NDMCryptoMapVirtualIpNatCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMCryptoMapVirtualIpNatCommand name(String name) {
        addParam("name", name);
        return this;
    }

    @Override
    public String getCommandString() {
        return "crypto map virtual-ip nat";
    }


}

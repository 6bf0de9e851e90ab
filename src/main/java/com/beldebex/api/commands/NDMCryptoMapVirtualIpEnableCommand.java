/*
 * Builds the "crypto map virtual-ip enable" command; no and name each pass a key and value to the
 * inherited addParam and return this.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

/**
 * Declares "2.08" as the first version element, like the other virtual-ip commands.
 */
public class NDMCryptoMapVirtualIpEnableCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.08", null};
    }

    public NDMCryptoMapVirtualIpEnableCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMCryptoMapVirtualIpEnableCommand name(String name) {
        addParam("name", name);
        return this;
    }

    @Override
    public String getCommandString() {
        return "crypto map virtual-ip enable";
    }


}

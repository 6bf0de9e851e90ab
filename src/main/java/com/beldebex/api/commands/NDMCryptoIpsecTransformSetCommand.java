/*
 * Builds the "crypto ipsec transform-set" command with just two chained setters, no and name, each
 * passing a key and value to the inherited addParam and returning this.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMCryptoIpsecTransformSetCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.06", null};
    }

    public NDMCryptoIpsecTransformSetCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMCryptoIpsecTransformSetCommand name(String name) {
        addParam("name", name);
        return this;
    }

    @Override
    public String getCommandString() {
        return "crypto ipsec transform-set";
    }
}

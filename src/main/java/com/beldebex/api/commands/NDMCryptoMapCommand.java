/*
 * Builds the "crypto map" command; no and name each pass a key and value to the inherited addParam
 * and return this, so calls chain.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMCryptoMapCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.06", null};
    }

    public NDMCryptoMapCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMCryptoMapCommand name(String name) {
        addParam("name", name);
        return this;
    }

    @Override
    public String getCommandString() {
        return "crypto map";
    }
}

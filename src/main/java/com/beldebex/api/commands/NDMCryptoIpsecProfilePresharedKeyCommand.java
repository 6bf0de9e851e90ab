/*
 * Builds the "crypto ipsec profile preshared-key" command; setters pass key-value pairs to the
 * inherited addParam and return this, so no, name and the key setter can be chained on one
 * instance.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMCryptoIpsecProfilePresharedKeyCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.06", null};
    }

    public NDMCryptoIpsecProfilePresharedKeyCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMCryptoIpsecProfilePresharedKeyCommand name(String name) {
        addParam("name", name);
        return this;
    }

    /**
     * The key is "preshare-key" and the value is the argument as given.
     */
    public NDMCryptoIpsecProfilePresharedKeyCommand preshare_key(String presharedKey) {
        addParam("preshare-key", presharedKey);
        return this;
    }

    @Override
    public String getCommandString() {return "crypto ipsec profile preshared-key";}

}

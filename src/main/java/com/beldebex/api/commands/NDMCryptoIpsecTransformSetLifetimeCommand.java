/*
 * Builds the "crypto ipsec transform-set lifetime" command; each setter passes a key and value to
 * the inherited addParam and returns this so calls chain on one instance.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMCryptoIpsecTransformSetLifetimeCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.06", null};
    }

    public NDMCryptoIpsecTransformSetLifetimeCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMCryptoIpsecTransformSetLifetimeCommand name(String name) {
        addParam("name", name);
        return this;
    }

    /**
     * Takes an Integer, not a String, and passes it under the key "lifetime".
     */
    public NDMCryptoIpsecTransformSetLifetimeCommand lifetime(Integer lifetime) {
        addParam("lifetime", lifetime);
        return this;
    }


    @Override
    public String getCommandString() {
        return "crypto ipsec transform-set lifetime";
    }


}

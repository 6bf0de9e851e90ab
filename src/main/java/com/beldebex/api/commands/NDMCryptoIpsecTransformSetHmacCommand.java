/*
 * Builds the "crypto ipsec transform-set hmac" command; each setter passes a key and value to the
 * inherited addParam and returns this so calls chain on one instance.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMCryptoIpsecTransformSetHmacCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.06", null};
    }

    public NDMCryptoIpsecTransformSetHmacCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMCryptoIpsecTransformSetHmacCommand name(String name) {
        addParam("name", name);
        return this;
    }

    /**
     * Passes the argument under the key "hmac".
     */
    public NDMCryptoIpsecTransformSetHmacCommand hmac(String hmac) {
        addParam("hmac", hmac);
        return this;
    }
    @Override
    public String getCommandString() {
        return "crypto ipsec transform-set hmac";
    }

}

/*
 * Builds the "crypto ipsec profile match-identity-remote" command; setters pass key-value pairs to
 * the inherited addParam and return this, so calls chain on one instance.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMCryptoIpsecProfileMatchIdentityRemoteCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.06", null};
    }

    public NDMCryptoIpsecProfileMatchIdentityRemoteCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMCryptoIpsecProfileMatchIdentityRemoteCommand name(String name) {
        addParam("name", name);
        return this;
    }

    public NDMCryptoIpsecProfileMatchIdentityRemoteCommand type(String type) {
        addParam("type", type);
        return this;
    }

    public NDMCryptoIpsecProfileMatchIdentityRemoteCommand id(String id) {
        addParam("id", id);
        return this;
    }

    /**
     * Unlike the other setters, passes only the key "any" to the one-argument addParam overload,
     * with no value.
     */
    public NDMCryptoIpsecProfileMatchIdentityRemoteCommand any() {
        addParam("any");
        return this;
    }

    @Override
    public String getCommandString() {
        return "crypto ipsec profile match-identity-remote";
    }

}

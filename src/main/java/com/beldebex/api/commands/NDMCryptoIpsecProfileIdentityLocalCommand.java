/*
 * Builds the "crypto ipsec profile identity-local" command; each chained setter passes its
 * argument to the inherited addParam under a key equal to its own name and returns this.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMCryptoIpsecProfileIdentityLocalCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.06", null};
    }

    /**
     * Adds the key "no" with the value "no", the same pair every class here uses.
     */
    public NDMCryptoIpsecProfileIdentityLocalCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMCryptoIpsecProfileIdentityLocalCommand name(String name) {
        addParam("name", name);
        return this;
    }

    public NDMCryptoIpsecProfileIdentityLocalCommand type(String type) {
        addParam("type", type);
        return this;
    }

    public NDMCryptoIpsecProfileIdentityLocalCommand id(String id) {
        addParam("id", id);
        return this;
    }

    @Override
    public String getCommandString() {
        return "crypto ipsec profile identity-local";
    }

}

/*
 * Builds the "crypto ipsec profile policy" command; each setter passes its argument to the
 * inherited addParam under a key matching its name and returns this so calls chain.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMCryptoIpsecProfilePolicyCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.06", null};
    }

    public NDMCryptoIpsecProfilePolicyCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMCryptoIpsecProfilePolicyCommand name(String name) {
        addParam("name", name);
        return this;
    }

    /**
     * The key "policy" carries the argument unchanged.
     */
    public NDMCryptoIpsecProfilePolicyCommand policy(String policy) {
        addParam("policy", policy);
        return this;
    }

    @Override
    public String getCommandString() {
        return "crypto ipsec profile policy";
    }

}

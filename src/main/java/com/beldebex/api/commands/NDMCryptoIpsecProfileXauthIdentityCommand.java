/*
 * Builds the "crypto ipsec profile xauth-identity" command; each setter passes a key and value to
 * the inherited addParam and returns this, letting calls chain on one instance.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMCryptoIpsecProfileXauthIdentityCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.06", null};
    }

    public NDMCryptoIpsecProfileXauthIdentityCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMCryptoIpsecProfileXauthIdentityCommand name(String name) {
        addParam("name", name);
        return this;
    }

    /**
     * Passes the argument under the key "identity", matching the method name.
     */
    public NDMCryptoIpsecProfileXauthIdentityCommand identity(String identity) {
        addParam("identity", identity);
        return this;
    }

    @Override
    public String getCommandString() {
        return "crypto ipsec profile xauth-identity";
    }

}

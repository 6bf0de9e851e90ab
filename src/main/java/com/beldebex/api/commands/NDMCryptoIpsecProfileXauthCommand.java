/*
 * Builds the "crypto ipsec profile xauth" command; no, name and type each hand a key and value to
 * the inherited addParam and return this so they chain.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMCryptoIpsecProfileXauthCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.06", null};
    }

    public NDMCryptoIpsecProfileXauthCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMCryptoIpsecProfileXauthCommand name(String name) {
        addParam("name", name);
        return this;
    }

    /**
     * Passes the argument under the key "type".
     */
    public NDMCryptoIpsecProfileXauthCommand type(String type) {
        addParam("type", type);
        return this;
    }

    @Override
    public String getCommandString() {
        return "crypto ipsec profile xauth";
    }
}

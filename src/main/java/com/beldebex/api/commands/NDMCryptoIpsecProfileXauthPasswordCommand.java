/*
 * Builds the "crypto ipsec profile xauth-password" command; each setter passes a key and value to
 * the inherited addParam and returns this, letting calls chain on one instance.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMCryptoIpsecProfileXauthPasswordCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.06", null};
    }

    public NDMCryptoIpsecProfileXauthPasswordCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMCryptoIpsecProfileXauthPasswordCommand name(String name) {
        addParam("name", name);
        return this;
    }

    /**
     * Passes the password string under the key "password" as given, with no checks here.
     */
    public NDMCryptoIpsecProfileXauthPasswordCommand password(String password) {
        addParam("password", password);
        return this;
    }

    @Override
    public String getCommandString() {
        return "crypto ipsec profile xauth-password";
    }

}

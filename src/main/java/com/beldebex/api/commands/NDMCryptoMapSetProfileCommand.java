/*
 * Builds the "crypto map set-profile" command; each setter passes a key and value to the inherited
 * addParam and returns this so calls chain on one instance.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMCryptoMapSetProfileCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.06", null};
    }

    public NDMCryptoMapSetProfileCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMCryptoMapSetProfileCommand name(String name) {
        addParam("name", name);
        return this;
    }

    /**
     * Passes the argument under the key "profile".
     */
    public NDMCryptoMapSetProfileCommand profile(String profile) {
        addParam("profile", profile);
        return this;
    }

    @Override
    public String getCommandString() {
        return "crypto map set-profile";
    }

}

/*
 * Builds the "crypto map match-address" command; each setter passes a key and value to the
 * inherited addParam and returns this so calls chain on one instance.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMCryptoMapMatchAddressCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.06", null};
    }

    public NDMCryptoMapMatchAddressCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMCryptoMapMatchAddressCommand name(String name) {
        addParam("name", name);
        return this;
    }

    /**
     * The method access_list maps to the hyphenated key "access-list".
     */
    public NDMCryptoMapMatchAddressCommand access_list(String accessList) {
        addParam("access-list", accessList);
        return this;
    }

    @Override
    public String getCommandString() {
        return "crypto map match-address";
    }

}

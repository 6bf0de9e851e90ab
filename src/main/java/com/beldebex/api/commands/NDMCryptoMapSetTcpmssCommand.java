/*
 * Builds the "crypto map set-tcpmss" command; each setter passes a key and value to the inherited
 * addParam and returns this so calls chain on one instance.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMCryptoMapSetTcpmssCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.06", null};
    }

    public NDMCryptoMapSetTcpmssCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMCryptoMapSetTcpmssCommand name(String name) {
        addParam("name", name);
        return this;
    }

    /**
     * Takes an Integer and passes it under the hyphenated key "mss-value".
     */
    public NDMCryptoMapSetTcpmssCommand mss_value(Integer mssValue) {
        addParam("mss-value", mssValue);
        return this;
    }

    @Override
    public String getCommandString() {
        return "crypto map set-tcpmss";
    }

}

/*
 * Builds the "crypto map enable" command; no and name each pass a key and value to the inherited
 * addParam and return this so calls can chain.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMCryptoMapEnableCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.06", null};
    }

    public NDMCryptoMapEnableCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMCryptoMapEnableCommand name(String name) {
        addParam("name", name);
        return this;
    }


    @Override
    public String getCommandString() {
        return "crypto map enable";
    }



}

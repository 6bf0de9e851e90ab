/*
 * Builds the "crypto ike key" command, whose version pair begins with "2.06". Each method adds one
 * entry through addParam and returns this. The name, psk, type and id methods store named string
 * values, any stores a bare flag, and no stores a "no"/"no" pair.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMCryptoIkeKeyCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[]{"2.06", null};
    }

    //////////////////////////////
    // Команды
    //////////////////////////////

    public NDMCryptoIkeKeyCommand no() {
        addParam("no", "no");
        return this;
    }


    //////////////////////////////
    // Аргументы
    //////////////////////////////

    public NDMCryptoIkeKeyCommand name(String name) {
        addParam("name", name);
        return this;
    }

    public NDMCryptoIkeKeyCommand psk(String psk) {
        addParam("psk", psk);
        return this;
    }

    public NDMCryptoIkeKeyCommand type(String type) {
        addParam("type", type);
        return this;
    }

    public NDMCryptoIkeKeyCommand id(String id) {
        addParam("id", id);
        return this;
    }

    /**
     * Uses the single-argument addParam, so "any" is recorded without a value, unlike id, which
     * carries one.
     */
    public NDMCryptoIkeKeyCommand any() {
        addParam("any");
        return this;
    }

    @Override
    public String getCommandString() {
        return "crypto ike key";
    }

}

/*
 * Builds the "crypto engine" command, whose version pair begins with "2.06". The type method
 * stores the given text under "type", and no adds an entry with "no" as both key and value. Both
 * return this for chaining.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMCryptoEngineCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[]{"2.06", null};
    }

    //////////////////////////////
    // Команды
    //////////////////////////////

    public NDMCryptoEngineCommand no() {
        addParam("no", "no");
        return this;
    }


    //////////////////////////////
    // Аргументы
    //////////////////////////////

    public NDMCryptoEngineCommand type(String type) {
        addParam("type", type);
        return this;
    }

    @Override
    public String getCommandString() {
        return "crypto engine";
    }

}

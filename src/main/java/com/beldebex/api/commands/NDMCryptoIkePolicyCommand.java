/*
 * Builds the "crypto ike policy" command, whose version pair begins with "2.06". The name method
 * stores the given text under "name", and no adds a "no"/"no" entry. Each returns this, so calls
 * chain.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMCryptoIkePolicyCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[]{"2.06", null};
    }

    //////////////////////////////
    // Команды
    //////////////////////////////

    public NDMCryptoIkePolicyCommand no() {
        addParam("no", "no");
        return this;
    }


    //////////////////////////////
    // Аргументы
    //////////////////////////////

    public NDMCryptoIkePolicyCommand name(String name) {
        addParam("name", name);
        return this;
    }

    @Override
    public String getCommandString() {
        return "crypto ike policy";
    }

}

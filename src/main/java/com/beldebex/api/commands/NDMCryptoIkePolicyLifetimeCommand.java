/*
 * Builds the "crypto ike policy lifetime" command, whose version pair begins with "2.06". The name
 * method takes a string and lifetime takes a boxed Integer, and both are stored by addParam under
 * keys matching the method names. The no method adds a "no"/"no" entry, and every setter returns
 * this so a full command is one chained expression.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMCryptoIkePolicyLifetimeCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[]{"2.06", null};
    }

    //////////////////////////////
    // Команды
    //////////////////////////////

    public NDMCryptoIkePolicyLifetimeCommand no() {
        addParam("no", "no");
        return this;
    }


    //////////////////////////////
    // Аргументы
    //////////////////////////////

    public NDMCryptoIkePolicyLifetimeCommand name(String name) {
        addParam("name", name);
        return this;
    }

    public NDMCryptoIkePolicyLifetimeCommand lifetime(Integer lifetime) {
        addParam("lifetime", lifetime);
        return this;
    }

    @Override
    public String getCommandString() {
        return "crypto ike policy lifetime";
    }

}

/*
 * Builds the "crypto ike policy mode" command, whose version pair begins with "2.06". The name and
 * mode methods each store their string under a key of the same spelling, and no adds a "no"/"no"
 * entry. All of them return this, so the command is assembled by chaining.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMCryptoIkePolicyModeCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[]{"2.06", null};
    }

    //////////////////////////////
    // Команды
    //////////////////////////////

    public NDMCryptoIkePolicyModeCommand no() {
        addParam("no", "no");
        return this;
    }


    //////////////////////////////
    // Аргументы
    //////////////////////////////

    public NDMCryptoIkePolicyModeCommand name(String name) {
        addParam("name", name);
        return this;
    }

    public NDMCryptoIkePolicyModeCommand mode(String mode) {
        addParam("mode", mode);
        return this;
    }

    @Override
    public String getCommandString() {
        return "crypto ike policy mode";
    }

}

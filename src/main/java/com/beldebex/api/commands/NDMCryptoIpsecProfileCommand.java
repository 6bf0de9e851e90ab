/*
 * Builds the "crypto ipsec profile" command, whose version pair begins with "2.06". The name
 * method stores the given text under "name", and no adds a "no"/"no" entry. Both return this, so
 * the command is built by chaining off a new instance.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMCryptoIpsecProfileCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[]{"2.06", null};
    }

    //////////////////////////////
    // Команды
    //////////////////////////////

    public NDMCryptoIpsecProfileCommand no() {
        addParam("no", "no");
        return this;
    }


    //////////////////////////////
    // Аргументы
    //////////////////////////////

    public NDMCryptoIpsecProfileCommand name(String name) {
        addParam("name", name);
        return this;
    }

    @Override
    public String getCommandString() {
        return "crypto ipsec profile";
    }

}

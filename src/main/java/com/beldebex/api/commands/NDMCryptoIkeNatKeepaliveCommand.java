/*
 * Builds the "crypto ike nat-keepalive" command, whose version pair begins with "2.06". The
 * nat_keepalive method stores a boxed Integer under the hyphenated key "nat-keepalive" without any
 * range check, and no adds a "no"/"no" entry. Both return this.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMCryptoIkeNatKeepaliveCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[]{"2.06", null};
    }

    //////////////////////////////
    // Команды
    //////////////////////////////

    public NDMCryptoIkeNatKeepaliveCommand no() {
        addParam("no", "no");
        return this;
    }


    //////////////////////////////
    // Аргументы
    //////////////////////////////

    public NDMCryptoIkeNatKeepaliveCommand nat_keepalive(Integer nat_keepalive) {
        addParam("nat-keepalive", nat_keepalive);
        return this;
    }

    @Override
    public String getCommandString() {
        return "crypto ike nat-keepalive";
    }

}

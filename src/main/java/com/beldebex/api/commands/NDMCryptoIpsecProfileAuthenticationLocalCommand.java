/*
 * Builds the "crypto ipsec profile authentication-local" command, whose version pair begins with
 * "2.06". The name method records a string under "name", and auth records a string under "auth",
 * both passed to addParam unchanged. The no method adds a "no"/"no" entry, and each method returns
 * this, so one chained expression builds the command.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMCryptoIpsecProfileAuthenticationLocalCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[]{"2.06", null};
    }

    //////////////////////////////
    // Команды
    //////////////////////////////

    public NDMCryptoIpsecProfileAuthenticationLocalCommand no() {
        addParam("no", "no");
        return this;
    }


    //////////////////////////////
    // Аргументы
    //////////////////////////////

    public NDMCryptoIpsecProfileAuthenticationLocalCommand name(String name) {
        addParam("name", name);
        return this;
    }

    public NDMCryptoIpsecProfileAuthenticationLocalCommand auth(String auth) {
        addParam("auth", auth);
        return this;
    }

    @Override
    public String getCommandString() {
        return "crypto ipsec profile authentication-local";
    }

}

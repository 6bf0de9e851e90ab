/*
 * Defines the "skydns login" command on NDMCommand, with version pair "2.01" and null and chained
 * setters.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMSkydnsLoginCommand extends NDMCommand {

    public String[] getVersions() {
        return new String[] {"2.01", null };
    }

    public String getCommandString() {
        return "skydns login";
    }

    /**
     * Stores "no" as both key and value with two-argument addParam.
     */
    public NDMSkydnsLoginCommand no () {
         addParam("no", "no");
         return this;
    }

    public NDMSkydnsLoginCommand login (String login) {
         addParam("login", login);
         return this;
    }

    /**
     * The password string is handed to addParam as given under the key "password".
     */
    public NDMSkydnsLoginCommand password (String password) {
         addParam("password", password);
         return this;
    }
}

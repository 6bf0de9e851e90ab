/*
 * Defines the "skydns password" command on NDMCommand, with version pair "2.01" and null.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMSkydnsPasswordCommand extends NDMCommand {

    public String[] getVersions() {
        return new String[] {"2.01", null };
    }

    public String getCommandString() {
        return "skydns password";
    }

    /**
     * Stores "no" as both key and value with two-argument addParam, then returns this.
     */
    public NDMSkydnsPasswordCommand no () {
         addParam("no", "no");
         return this;
    }

    /**
     * The password is handed to addParam as given.
     */
    public NDMSkydnsPasswordCommand password (String password) {
         addParam("password", password);
         return this;
    }
}

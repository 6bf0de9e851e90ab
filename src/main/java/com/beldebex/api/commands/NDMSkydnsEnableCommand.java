/*
 * Defines the "skydns enable" command on NDMCommand, with version pair "2.01" and null.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMSkydnsEnableCommand extends NDMCommand {

    public String[] getVersions() {
        return new String[] {"2.01", null };
    }

    public String getCommandString() {
        return "skydns enable";
    }

    /**
     * Stores "no" as both key and value, then returns this.
     */
    public NDMSkydnsEnableCommand no () {
         addParam("no", "no");
         return this;
    }
}

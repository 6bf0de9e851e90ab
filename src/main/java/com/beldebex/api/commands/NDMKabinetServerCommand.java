/*
 * Builds the "kabinet server" command. address() adds the server address and no() adds a "no"
 * flag, and both return this so the calls can be chained.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMKabinetServerCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.00", null};
    }


    /**
     * Представление: no
     * parserName: no
     */
    public NDMKabinetServerCommand no() {
        // Key and value are both the literal "no", so this parameter carries no caller data.
        addParam("no", "no");
        return this;
    }

    /**
     * Представление: address
     * parserName: address
     */
    public NDMKabinetServerCommand address(String address) {
        addParam("address", address);
        return this;
    }

    @Override
    public String getCommandString() {
        return "kabinet server";
    }
}

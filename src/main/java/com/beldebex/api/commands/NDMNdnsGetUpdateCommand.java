/*
 * Builds the "ndns get-update" command. Its one setter, access(), adds an access parameter and
 * returns this.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMNdnsGetUpdateCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.07", null};
    }


    /**
     * Представление: access
     * parserName: access
     */
    public NDMNdnsGetUpdateCommand access(String access) {
        // Uses the same key as NDMNdnsBookNameCommand.
        addParam("access", access);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ndns get-update";
    }
}

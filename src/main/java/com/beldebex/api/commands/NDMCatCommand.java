/*
 * Builds the "cat" command, whose version pair is "2.00" and null; filename records the given name
 * under the key "filename" and returns this for chaining.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMCatCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[]{"2.00", null};
    }

    //////////////////////////////
    // Аргументы
    //////////////////////////////

    public NDMCatCommand filename(String filename) {
        addParam("filename", filename);
        return this;
    }

    @Override
    public String getCommandString() {
        return "cat";
    }

}

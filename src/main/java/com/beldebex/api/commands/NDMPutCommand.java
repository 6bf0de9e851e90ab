/*
 * Builds the "put" command. filename() adds its single parameter and returns this for chaining.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMPutCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.00", null};
    }


    /**
     * Представление: filename
     * parserName: filename
     */
    public NDMPutCommand filename(String filename) {
        // Uses the same key as NDMMoreCommand, and the value is forwarded unchanged.
        addParam("filename", filename);
        return this;
    }

    @Override
    public String getCommandString() {
        return "put";
    }
}

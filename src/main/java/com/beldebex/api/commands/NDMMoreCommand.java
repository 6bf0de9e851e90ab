/*
 * Builds the "more" command. filename() adds the one parameter and returns this for chaining.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMMoreCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.00", null};
    }


    /**
     * Представление: filename
     * parserName: filename
     */
    public NDMMoreCommand filename(String filename) {
        // The file name is forwarded unchanged under the key "filename".
        addParam("filename", filename);
        return this;
    }

    @Override
    public String getCommandString() {
        return "more";
    }
}

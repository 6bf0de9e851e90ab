/*
 * Builds the "ls" command. directory() adds the one parameter and returns this for chaining.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMLsCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.00", null};
    }


    /**
     * Представление: directory
     * parserName: directory
     */
    public NDMLsCommand directory(String directory) {
        addParam("directory", directory);
        return this;
    }

    @Override
    public String getCommandString() {
        // Parameters are not part of this string; they are added separately through addParam.
        return "ls";
    }
}

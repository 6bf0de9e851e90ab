/*
 * Defines the get command. Its single filename parameter is recorded through the inherited
 * addParam.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMGetCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[]{
                "2.00",
                null
        };
    }


    /**
     * Stores the filename under the key filename and returns this for chaining.
     */
    public NDMGetCommand filename(String filename) {
        addParam("filename", filename);
        return this;
    }

    @Override
    public String getCommandString() {
        return "get";
    }
}

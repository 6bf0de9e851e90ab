/*
 * Defines the erase command, which takes a single filename parameter recorded through the
 * inherited addParam.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMEraseCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[]{
                "2.00",
                null
        };
    }


    /**
     * Stores the filename string under the key filename and returns this for chaining.
     */
    public NDMEraseCommand filename(String filename) {
        addParam("filename", filename);
        return this;
    }

    @Override
    public String getCommandString() {
        return "erase";
    }
}

/*
 * Builds the "optware disk" command from a disk string and an optional "no" flag. Both setters
 * return this for chaining.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMOptwareDiskCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        // Unlike the opkg commands, the first entry here is "2.00".
        return new String[]{"2.00", null};
    }


    /**
     * Представление: no
     * parserName: no
     */
    public NDMOptwareDiskCommand no() {
        addParam("no", "no");
        return this;
    }

    /**
     * Представление: disk
     * parserName: disk
     */
    public NDMOptwareDiskCommand disk(String disk) {
        addParam("disk", disk);
        return this;
    }

    @Override
    public String getCommandString() {
        return "optware disk";
    }
}

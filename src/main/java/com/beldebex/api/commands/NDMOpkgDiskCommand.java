/*
 * Builds the "opkg disk" command from a disk string and an optional "no" flag. Both setters return
 * this for chaining.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMOpkgDiskCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.05.C.3", null};
    }


    /**
     * Представление: no
     * parserName: no
     */
    public NDMOpkgDiskCommand no() {
        addParam("no", "no");
        return this;
    }

    /**
     * Представление: disk
     * parserName: disk
     */
    public NDMOpkgDiskCommand disk(String disk) {
        // Uses the same key and form as NDMOptwareDiskCommand, but under a different command
        // string.
        addParam("disk", disk);
        return this;
    }

    @Override
    public String getCommandString() {
        return "opkg disk";
    }
}

/*
 * Builds the "opkg initrc" command from a path string and an optional "no" flag, each added by a
 * chainable setter.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMOpkgInitrcCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.05.C.3", null};
    }


    /**
     * Представление: no
     * parserName: no
     */
    public NDMOpkgInitrcCommand no() {
        addParam("no", "no");
        return this;
    }

    /**
     * Представление: path
     * parserName: path
     */
    public NDMOpkgInitrcCommand path(String path) {
        // The path is forwarded unchanged under the key "path".
        addParam("path", path);
        return this;
    }

    @Override
    public String getCommandString() {
        return "opkg initrc";
    }
}

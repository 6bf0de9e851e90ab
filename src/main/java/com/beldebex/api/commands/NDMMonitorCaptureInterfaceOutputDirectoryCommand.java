/*
 * Builds the "monitor capture interface output-directory" command from an interface name, a
 * directory path and an optional "no" flag. Each setter adds one parameter and returns this.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMMonitorCaptureInterfaceOutputDirectoryCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.00", null};
    }


    /**
     * Представление: no
     * parserName: no
     */
    public NDMMonitorCaptureInterfaceOutputDirectoryCommand no() {
        addParam("no", "no");
        return this;
    }

    /**
     * Представление: name
     * parserName: name
     */
    public NDMMonitorCaptureInterfaceOutputDirectoryCommand name(String name) {
        addParam("name", name);
        return this;
    }

    /**
     * Представление: directory
     * parserName: directory
     */
    public NDMMonitorCaptureInterfaceOutputDirectoryCommand directory(String directory) {
        // The path string is passed through unchanged under the key "directory", the same key
        // NDMLsCommand uses.
        addParam("directory", directory);
        return this;
    }

    @Override
    public String getCommandString() {
        return "monitor capture interface output-directory";
    }
}

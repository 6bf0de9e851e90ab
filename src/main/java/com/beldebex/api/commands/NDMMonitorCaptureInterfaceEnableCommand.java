/*
 * Builds the "monitor capture interface enable" command for a named interface. It carries no value
 * besides the name and the optional "no" flag.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMMonitorCaptureInterfaceEnableCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.00", null};
    }


    /**
     * Представление: no
     * parserName: no
     */
    public NDMMonitorCaptureInterfaceEnableCommand no() {
        // Adds the flag with "no" as both key and value.
        addParam("no", "no");
        return this;
    }

    /**
     * Представление: name
     * parserName: name
     */
    public NDMMonitorCaptureInterfaceEnableCommand name(String name) {
        addParam("name", name);
        return this;
    }

    @Override
    public String getCommandString() {
        return "monitor capture interface enable";
    }
}

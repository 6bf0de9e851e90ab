/*
 * Builds the "monitor capture interface" command for one named interface, with no() adding a "no"
 * flag. The other capture settings are separate command classes with longer command strings.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMMonitorCaptureInterfaceCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.00", null};
    }


    /**
     * Представление: no
     * parserName: no
     */
    public NDMMonitorCaptureInterfaceCommand no() {
        // This is a flag only: both key and value are "no".
        addParam("no", "no");
        return this;
    }

    /**
     * Представление: name
     * parserName: name
     */
    public NDMMonitorCaptureInterfaceCommand name(String name) {
        addParam("name", name);
        return this;
    }

    @Override
    public String getCommandString() {
        return "monitor capture interface";
    }
}

/*
 * Builds the "monitor capture interface direction" command from an interface name, a direction
 * string and an optional "no" flag. Each is added through addParam by a setter that returns this
 * for chaining.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMMonitorCaptureInterfaceDirectionCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.00", null};
    }


    /**
     * Представление: no
     * parserName: no
     */
    public NDMMonitorCaptureInterfaceDirectionCommand no() {
        addParam("no", "no");
        return this;
    }

    /**
     * Представление: name
     * parserName: name
     */
    public NDMMonitorCaptureInterfaceDirectionCommand name(String name) {
        addParam("name", name);
        return this;
    }

    /**
     * Представление: direction
     * parserName: direction
     */
    public NDMMonitorCaptureInterfaceDirectionCommand direction(String direction) {
        // The direction text is passed through as given, and which values are valid is not checked
        // here.
        addParam("direction", direction);
        return this;
    }

    @Override
    public String getCommandString() {
        return "monitor capture interface direction";
    }
}

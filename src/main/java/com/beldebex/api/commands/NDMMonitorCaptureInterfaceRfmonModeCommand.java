/*
 * Builds the "monitor capture interface rfmon-mode" command for a named interface, with an
 * optional "no" flag. Both setters return this for chaining.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMMonitorCaptureInterfaceRfmonModeCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.00", null};
    }


    /**
     * Представление: no
     * parserName: no
     */
    public NDMMonitorCaptureInterfaceRfmonModeCommand no() {
        addParam("no", "no");
        return this;
    }

    /**
     * Представление: name
     * parserName: name
     */
    public NDMMonitorCaptureInterfaceRfmonModeCommand name(String name) {
        addParam("name", name);
        return this;
    }

    @Override
    public String getCommandString() {
        // Holds the words of the command separated by single spaces; parameters are not included
        // in this string.
        return "monitor capture interface rfmon-mode";
    }
}

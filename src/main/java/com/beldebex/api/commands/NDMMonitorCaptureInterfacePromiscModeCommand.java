/*
 * Builds the "monitor capture interface promisc-mode" command for a named interface. It takes no
 * value other than the name and an optional "no" flag.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMMonitorCaptureInterfacePromiscModeCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.00", null};
    }


    /**
     * Представление: no
     * parserName: no
     */
    public NDMMonitorCaptureInterfacePromiscModeCommand no() {
        // Both key and value are the literal "no".
        addParam("no", "no");
        return this;
    }

    /**
     * Представление: name
     * parserName: name
     */
    public NDMMonitorCaptureInterfacePromiscModeCommand name(String name) {
        addParam("name", name);
        return this;
    }

    @Override
    public String getCommandString() {
        return "monitor capture interface promisc-mode";
    }
}

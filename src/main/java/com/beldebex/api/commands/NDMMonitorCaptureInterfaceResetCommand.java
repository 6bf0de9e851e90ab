/*
 * Builds the "monitor capture interface reset" command, which takes only an interface name and,
 * unlike its sibling capture commands, offers no "no" flag.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMMonitorCaptureInterfaceResetCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.00", null};
    }


    /**
     * Представление: name
     * parserName: name
     */
    public NDMMonitorCaptureInterfaceResetCommand name(String name) {
        // This is the sole parameter, under the key "name".
        addParam("name", name);
        return this;
    }

    @Override
    public String getCommandString() {
        return "monitor capture interface reset";
    }
}

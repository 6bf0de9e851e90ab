/*
 * Defines the "show monitor capture interface" command on NDMCommand, with version pair "2.00" and
 * null.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMShowMonitorCaptureInterfaceCommand extends NDMCommand {

    public String[] getVersions() {
        return new String[] {"2.00", null };
    }

    public String getCommandString() {
        return "show monitor capture interface";
    }

    /**
     * Stores the given name under the key "name" and returns this so calls can chain.
     */
    public NDMShowMonitorCaptureInterfaceCommand name (String name) {
         addParam("name", name);
         return this;
    }
}

/*
 * Defines the "show monitor capture interface status" command on NDMCommand, with version pair
 * "2.00" and null.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMShowMonitorCaptureInterfaceStatusCommand extends NDMCommand {

    public String[] getVersions() {
        return new String[] {"2.00", null };
    }

    public String getCommandString() {
        return "show monitor capture interface status";
    }

    /**
     * Stores the given name under the key "name" and returns this so calls can chain.
     */
    public NDMShowMonitorCaptureInterfaceStatusCommand name (String name) {
         addParam("name", name);
         return this;
    }
}

/*
 * Defines the "show processes" command on NDMCommand, with version pair "2.00" and null.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMShowProcessesCommand extends NDMCommand {

    public String[] getVersions() {
        return new String[] {"2.00", null };
    }

    public String getCommandString() {
        return "show processes";
    }

    /**
     * pid takes a String, not a number, and is stored as given under the key "pid"; name works the
     * same way.
     */
    public NDMShowProcessesCommand pid (String pid) {
         addParam("pid", pid);
         return this;
    }

    public NDMShowProcessesCommand name (String name) {
         addParam("name", name);
         return this;
    }
}

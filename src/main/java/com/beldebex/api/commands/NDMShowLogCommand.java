/*
 * Defines the "show log" command on NDMCommand, with version pair "2.00" and null.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMShowLogCommand extends NDMCommand {

    public String[] getVersions() {
        return new String[] {"2.00", null };
    }

    public String getCommandString() {
        return "show log";
    }

    /**
     * A Java name can't hold a hyphen, so max_lines stores its Integer under the key "max-lines".
     */
    public NDMShowLogCommand max_lines (Integer max_lines) {
         addParam("max-lines", max_lines);
         return this;
    }

    /**
     * once adds a bare flag with one-argument addParam.
     */
    public NDMShowLogCommand once () {
         addParam("once");
         return this;
    }
}

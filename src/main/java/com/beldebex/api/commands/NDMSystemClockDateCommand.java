/*
 * Defines the "system clock date" command on NDMCommand, with version pair "2.00" and null.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMSystemClockDateCommand extends NDMCommand {

    public String[] getVersions() {
        return new String[] {"2.00", null };
    }

    public String getCommandString() {
        return "system clock date";
    }

    /**
     * A Java name can't hold hyphens, so the value goes under the key "date-and-time".
     */
    public NDMSystemClockDateCommand date_and_time (String date_and_time) {
         addParam("date-and-time", date_and_time);
         return this;
    }
}

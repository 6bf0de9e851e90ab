/*
 * Defines the "system clock timezone" command on NDMCommand, with version pair "2.00" and null.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMSystemClockTimezoneCommand extends NDMCommand {

    public String[] getVersions() {
        return new String[] {"2.00", null };
    }

    public String getCommandString() {
        return "system clock timezone";
    }

    /**
     * Stores "no" as both key and value with two-argument addParam, then returns this.
     */
    public NDMSystemClockTimezoneCommand no () {
         addParam("no", "no");
         return this;
    }

    /**
     * Stores locality under the key "locality" and returns this.
     */
    public NDMSystemClockTimezoneCommand locality (String locality) {
         addParam("locality", locality);
         return this;
    }
}

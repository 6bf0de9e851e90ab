/*
 * Defines the "skydns assign" command on NDMCommand, with version pair "2.01" and null and chained
 * setters.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMSkydnsAssignCommand extends NDMCommand {

    public String[] getVersions() {
        return new String[] {"2.01", null };
    }

    public String getCommandString() {
        return "skydns assign";
    }

    /**
     * no uses the two-argument addParam with "no" as both key and value, not the one-argument flag
     * form.
     */
    public NDMSkydnsAssignCommand no () {
         addParam("no", "no");
         return this;
    }

    public NDMSkydnsAssignCommand host (String host) {
         addParam("host", host);
         return this;
    }

    /**
     * token is an Integer, stored under "token"; host is stored as a string.
     */
    public NDMSkydnsAssignCommand token (Integer token) {
         addParam("token", token);
         return this;
    }
}

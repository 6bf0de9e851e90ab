/*
 * Defines the "system button" command on NDMCommand, with version pair "2.03" and null and four
 * chained setters.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMSystemButtonCommand extends NDMCommand {

    public String[] getVersions() {
        return new String[] {"2.03", null };
    }

    public String getCommandString() {
        return "system button";
    }

    /**
     * Stores "no" as both key and value with two-argument addParam.
     */
    public NDMSystemButtonCommand no () {
         addParam("no", "no");
         return this;
    }

    /**
     * button, action and handler each store their string unchanged under a key matching the method
     * name, then return this.
     */
    public NDMSystemButtonCommand button (String button) {
         addParam("button", button);
         return this;
    }

    public NDMSystemButtonCommand action (String action) {
         addParam("action", action);
         return this;
    }

    public NDMSystemButtonCommand handler (String handler) {
         addParam("handler", handler);
         return this;
    }
}

/*
 * Defines the "show site-survey" command on NDMCommand, with version pair "2.00" and null.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMShowSiteSurveyCommand extends NDMCommand {

    public String[] getVersions() {
        return new String[] {"2.00", null };
    }

    public String getCommandString() {
        return "show site-survey";
    }

    /**
     * Stores name under the key "name" and returns this.
     */
    public NDMShowSiteSurveyCommand name (String name) {
         addParam("name", name);
         return this;
    }
}

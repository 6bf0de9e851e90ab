/*
 * Builds the "known" command with a single name parameter, set through a chainable setter.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMKnownCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.00", null};
    }


    /**
     * Представление: name
     * parserName: name
     */
    public NDMKnownCommand name(String name) {
        // The argument is passed to addParam unchanged under the key "name".
        addParam("name", name);
        return this;
    }

    @Override
    public String getCommandString() {
        return "known";
    }
}

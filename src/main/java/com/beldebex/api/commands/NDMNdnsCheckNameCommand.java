/*
 * Builds the "ndns check-name" command with a single name parameter, set through a chainable
 * setter.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMNdnsCheckNameCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.07", null};
    }


    /**
     * Представление: name
     * parserName: name
     */
    public NDMNdnsCheckNameCommand name(String name) {
        // Forwards the name under the key "name".
        addParam("name", name);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ndns check-name";
    }
}

/*
 * Builds the "ndns drop-name" command from a name and a domain. This is the same pair that
 * book-name takes, without its access and transfer-code parameters.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMNdnsDropNameCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.07", null};
    }


    /**
     * Представление: name
     * parserName: name
     */
    public NDMNdnsDropNameCommand name(String name) {
        addParam("name", name);
        return this;
    }

    /**
     * Представление: domain
     * parserName: domain
     */
    public NDMNdnsDropNameCommand domain(String domain) {
        // The domain is added under its own key, separate from the name.
        addParam("domain", domain);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ndns drop-name";
    }
}

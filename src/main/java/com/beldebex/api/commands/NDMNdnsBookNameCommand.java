/*
 * Builds the "ndns book-name" command from four text parameters: name, domain, access and
 * transfer-code, each added by a chainable setter.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMNdnsBookNameCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        // The first entry is "2.07", later than the "2.00" used by most commands here, and it is
        // shared by every ndns command.
        return new String[]{"2.07", null};
    }


    /**
     * Представление: name
     * parserName: name
     */
    public NDMNdnsBookNameCommand name(String name) {
        addParam("name", name);
        return this;
    }

    /**
     * Представление: domain
     * parserName: domain
     */
    public NDMNdnsBookNameCommand domain(String domain) {
        addParam("domain", domain);
        return this;
    }

    /**
     * Представление: access
     * parserName: access
     */
    public NDMNdnsBookNameCommand access(String access) {
        addParam("access", access);
        return this;
    }

    /**
     * Представление: transfer-code
     * parserName: transfer-code
     */
    public NDMNdnsBookNameCommand transfer_code(String transfer_code) {
        // Java names cannot contain a hyphen, so transfer_code maps to the key "transfer-code".
        addParam("transfer-code", transfer_code);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ndns book-name";
    }
}

/*
 * Represents the "interface country-code" command with just two chainable setters, name and code,
 * each recording one parameter via addParam; there is no no() variant here.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceCountryCodeCommand extends NDMCommand {
    @Override
    public String getCommandString() {
        return "interface country-code";
    }

    @Override
    public String[] getVersions() {
        String[] versions = {"2.00", null};
        return versions;
    }

    public NDMInterfaceCountryCodeCommand name(String value) {
        addParam("name", value);
        return this;
    }

    public NDMInterfaceCountryCodeCommand code(String value) {
        addParam("code", value);
        return this;
    }

}

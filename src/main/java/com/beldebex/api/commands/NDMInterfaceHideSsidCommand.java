/*
 * Describes the "interface hide-ssid" command; no() and name(...) each hand one parameter to
 * addParam and return this, so they can be chained on one instance.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceHideSsidCommand extends NDMCommand {
    @Override
    public String getCommandString() {
        return "interface hide-ssid";
    }

    @Override
    public String[] getVersions() {
        String[] versions = {"2.00", null};
        return versions;
    }

    public NDMInterfaceHideSsidCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceHideSsidCommand name(String value) {
        addParam("name", value);
        return this;
    }

}

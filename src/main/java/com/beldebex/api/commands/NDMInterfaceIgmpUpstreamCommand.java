/*
 * Builds the "interface igmp upstream" command with chainable no() and name(...) setters, each
 * passing one key and value to addParam.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceIgmpUpstreamCommand extends NDMCommand {
    @Override
    public String getCommandString() {
        return "interface igmp upstream";
    }

    @Override
    public String[] getVersions() {
        String[] versions = {"2.00", null};
        return versions;
    }

    public NDMInterfaceIgmpUpstreamCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceIgmpUpstreamCommand name(String value) {
        addParam("name", value);
        return this;
    }

}

/*
 * Builds the "interface ipcp dns-routes" command from chained no() and name() setters, with
 * getVersions giving "2.02" and a null second entry.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceIpcpDnsRoutesCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.02", null};
    }

    public NDMInterfaceIpcpDnsRoutesCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceIpcpDnsRoutesCommand name(String name) {
        addParam("name", name);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface ipcp dns-routes";
    }
}

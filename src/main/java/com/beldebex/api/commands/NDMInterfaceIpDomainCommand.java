/*
 * Builds the "interface ip domain" command with chained no() and name() setters.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceIpDomainCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        // Unlike the other commands here, the second version entry is "2.04" rather than null.
        return new String[]{"2.00", "2.04"};
    }

    public NDMInterfaceIpDomainCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceIpDomainCommand name(String name) {
        addParam("name", name);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface ip domain";
    }
}

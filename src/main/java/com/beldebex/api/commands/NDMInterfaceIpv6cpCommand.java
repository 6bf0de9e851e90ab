/*
 * Builds the "interface ipv6cp" command from chained no() and name() setters that each return
 * this. The command text has no space before "cp".
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceIpv6cpCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.00", null};
    }

    public NDMInterfaceIpv6cpCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceIpv6cpCommand name(String name) {
        addParam("name", name);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface ipv6cp";
    }
}

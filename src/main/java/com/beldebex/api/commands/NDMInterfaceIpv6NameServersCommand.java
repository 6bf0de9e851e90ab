/*
 * Builds the "interface ipv6 name-servers" command from chained setters for the no flag, interface
 * name and auto flag, each returning this.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceIpv6NameServersCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.00", null};
    }

    public NDMInterfaceIpv6NameServersCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceIpv6NameServersCommand name(String name) {
        addParam("name", name);
        return this;
    }

    /**
     * Only the key "auto" is passed, with no value attached.
     */
    public NDMInterfaceIpv6NameServersCommand auto() {
        addParam("auto");
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface ipv6 name-servers";
    }
}

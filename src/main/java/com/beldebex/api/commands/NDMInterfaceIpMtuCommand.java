/*
 * Builds the "interface ip mtu" command. mtu() takes a boxed Integer, so a null argument compiles,
 * and passes it under the key "mtu" together with the no flag and interface name set by the other
 * chained setters.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceIpMtuCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.00", null};
    }

    public NDMInterfaceIpMtuCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceIpMtuCommand name(String name) {
        addParam("name", name);
        return this;
    }

    public NDMInterfaceIpMtuCommand mtu( Integer  mtu ) {
        addParam("mtu", mtu);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface ip mtu";
    }
}

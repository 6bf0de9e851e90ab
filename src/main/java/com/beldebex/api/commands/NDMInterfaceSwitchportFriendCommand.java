/*
 * Builds "interface switchport friend" the same way as the access variant: chained setters store
 * the no flag, interface name and vid. A null vid is handed to addParam unchanged.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceSwitchportFriendCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[] {"2.06", null};
    }

    public NDMInterfaceSwitchportFriendCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceSwitchportFriendCommand name(String name) {
        addParam("name", name);
        return this;
    }

    public NDMInterfaceSwitchportFriendCommand vid(Integer vid) {
        addParam("vid", vid);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface switchport friend";
    }
}

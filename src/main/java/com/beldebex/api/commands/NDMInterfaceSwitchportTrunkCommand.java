/*
 * Builds "interface switchport trunk": chained setters store the no flag, interface name and an
 * Integer vid as named parameters. getCommandString supplies the command text, and getVersions
 * starts at "2.06".
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceSwitchportTrunkCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[] {"2.06", null};
    }

    public NDMInterfaceSwitchportTrunkCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceSwitchportTrunkCommand name(String name) {
        addParam("name", name);
        return this;
    }

    public NDMInterfaceSwitchportTrunkCommand vid(Integer vid) {
        addParam("vid", vid);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface switchport trunk";
    }
}

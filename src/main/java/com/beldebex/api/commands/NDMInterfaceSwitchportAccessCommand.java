/*
 * Builds "interface switchport access": each chained setter stores one named parameter through
 * addParam, and getCommandString supplies the command text.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceSwitchportAccessCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[] {"2.06", null};
    }

    public NDMInterfaceSwitchportAccessCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceSwitchportAccessCommand name(String name) {
        addParam("name", name);
        return this;
    }

    /**
     * vid takes an Integer, so the value reaches addParam as a number rather than text.
     */
    public NDMInterfaceSwitchportAccessCommand vid(Integer vid) {
        addParam("vid", vid);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface switchport access";
    }
}

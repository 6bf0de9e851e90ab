/*
 * Builds the "interface power" command from an interface name and an Integer power value, each
 * recorded with addParam; there is no no() setter.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfacePowerCommand extends NDMCommand {

    public NDMInterfacePowerCommand name(String name){
        addParam("name", name);
        return this;
    }

    public NDMInterfacePowerCommand power(Integer power){
        addParam("power", power);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface power";
    }

    public String[] getVersions() {
        return new String[]{"2.00", null};
    }

}

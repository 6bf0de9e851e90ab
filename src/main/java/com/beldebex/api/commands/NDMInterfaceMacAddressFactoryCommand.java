/*
 * Builds the "interface mac address factory" command from a name and a mac parameter, each added
 * with addParam and returned as this for chaining; it offers no no() setter.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceMacAddressFactoryCommand extends NDMCommand {

    public NDMInterfaceMacAddressFactoryCommand name(String name){
        addParam("name", name);
        return this;
    }

    public NDMInterfaceMacAddressFactoryCommand mac(String mac){
        addParam("mac", mac);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface mac address factory";
    }

    public String[] getVersions() {
        return new String[]{"2.00", null};
    }

}

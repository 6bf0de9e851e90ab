/*
 * Builds the "interface mac address" command, passing the interface name, a MAC string and an
 * optional "no" flag to the inherited addParam.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceMacAddressCommand extends NDMCommand {

    public NDMInterfaceMacAddressCommand no(){
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceMacAddressCommand name(String name){
        addParam("name", name);
        return this;
    }

    /**
     * The MAC string goes to addParam as given, with no format check in this class.
     */
    public NDMInterfaceMacAddressCommand mac(String mac){
        addParam("mac", mac);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface mac address";
    }

    public String[] getVersions() {
        return new String[]{"2.00", null};
    }

}

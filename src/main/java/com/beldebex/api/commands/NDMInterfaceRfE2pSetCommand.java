/*
 * Builds the "interface rf e2p set" command, recording the interface name plus offset and value
 * strings with addParam; both strings are passed through as given.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceRfE2pSetCommand extends NDMCommand {

    public NDMInterfaceRfE2pSetCommand name(String name){
        addParam("name", name);
        return this;
    }

    public NDMInterfaceRfE2pSetCommand offset(String offset){
        addParam("offset", offset);
        return this;
    }

    public NDMInterfaceRfE2pSetCommand value(String value){
        addParam("value", value);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface rf e2p set";
    }

    /**
     * The first version is "2.04", later than the "2.00" that NDMInterfaceRfE2pCommand starts
     * from.
     */
    public String[] getVersions() {
        return new String[]{"2.04", null};
    }

}

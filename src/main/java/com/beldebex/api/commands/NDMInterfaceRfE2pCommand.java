/*
 * Builds the "interface rf e2p" command, which carries only an interface name and the "no" flag,
 * both recorded through addParam.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceRfE2pCommand extends NDMCommand {

    public NDMInterfaceRfE2pCommand no(){
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceRfE2pCommand name(String name){
        addParam("name", name);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface rf e2p";
    }

    public String[] getVersions() {
        return new String[]{"2.00", null};
    }

}

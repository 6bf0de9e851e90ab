/*
 * Builds the "interface port mode trunk" command, setting the interface name, the port and an
 * optional "no" flag through addParam, with each setter returning this so calls chain.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfacePortModeTrunkCommand extends NDMCommand {

    public NDMInterfacePortModeTrunkCommand no(){
        addParam("no", "no");
        return this;
    }

    public NDMInterfacePortModeTrunkCommand name(String name){
        addParam("name", name);
        return this;
    }

    public NDMInterfacePortModeTrunkCommand port(String port){
        addParam("port", port);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface port mode trunk";
    }

    public String[] getVersions() {
        return new String[]{"2.00", "2.06"};
    }

}

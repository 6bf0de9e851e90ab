/*
 * Builds the "interface peer" command from chained setters for name, peer and a "no" flag, each
 * passing its argument to addParam and returning this.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfacePeerCommand extends NDMCommand {

    public NDMInterfacePeerCommand no(){
        addParam("no", "no");
        return this;
    }

    public NDMInterfacePeerCommand name(String name){
        addParam("name", name);
        return this;
    }

    public NDMInterfacePeerCommand peer(String peer){
        addParam("peer", peer);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface peer";
    }

    public String[] getVersions() {
        return new String[]{"2.00", null};
    }

}

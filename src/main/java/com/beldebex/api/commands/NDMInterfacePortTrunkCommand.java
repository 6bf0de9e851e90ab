/*
 * Builds the "interface port trunk" command, recording name, port, an Integer vid and an optional
 * "no" flag with addParam.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfacePortTrunkCommand extends NDMCommand {

    public NDMInterfacePortTrunkCommand no(){
        addParam("no", "no");
        return this;
    }

    public NDMInterfacePortTrunkCommand name(String name){
        addParam("name", name);
        return this;
    }

    public NDMInterfacePortTrunkCommand port(String port){
        addParam("port", port);
        return this;
    }

    /**
     * For example, new NDMInterfacePortTrunkCommand().name(n).port(p).vid(10) makes three addParam
     * calls on one object and returns that object.
     */
    public NDMInterfacePortTrunkCommand vid(Integer vid){
        addParam("vid", vid);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface port trunk";
    }

    public String[] getVersions() {
        return new String[]{"2.00", "2.06"};
    }

}

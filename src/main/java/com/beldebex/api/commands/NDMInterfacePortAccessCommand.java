/*
 * Builds the "interface port access" command for one port of a named interface, plus an Integer
 * vid and an optional "no" flag, all chained because each setter returns this.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfacePortAccessCommand extends NDMCommand {

    public NDMInterfacePortAccessCommand no(){
        addParam("no", "no");
        return this;
    }

    public NDMInterfacePortAccessCommand name(String name){
        addParam("name", name);
        return this;
    }

    public NDMInterfacePortAccessCommand port(String port){
        addParam("port", port);
        return this;
    }

    /**
     * The vid reaches addParam as an Integer, not converted to text in this class.
     */
    public NDMInterfacePortAccessCommand vid(Integer vid){
        addParam("vid", vid);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface port access";
    }

    /**
     * The version pair ends at "2.06" rather than null.
     */
    public String[] getVersions() {
        return new String[]{"2.00", "2.06"};
    }

}

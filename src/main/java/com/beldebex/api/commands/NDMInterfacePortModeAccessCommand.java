/*
 * Builds the "interface port mode access" command for one port, with chained setters for name,
 * port, a "no" flag and a q-in-q flag.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfacePortModeAccessCommand extends NDMCommand {

    public NDMInterfacePortModeAccessCommand no(){
        addParam("no", "no");
        return this;
    }

    public NDMInterfacePortModeAccessCommand name(String name){
        addParam("name", name);
        return this;
    }

    public NDMInterfacePortModeAccessCommand port(String port){
        addParam("port", port);
        return this;
    }

    /**
     * Named q_in_q because a hyphen cannot appear in a Java identifier; the one-argument addParam
     * records "q-in-q" as a key alone.
     */
    public NDMInterfacePortModeAccessCommand q_in_q(){
        addParam("q-in-q");
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface port mode access";
    }

    public String[] getVersions() {
        return new String[]{"2.00", "2.06"};
    }

}

/*
 * Builds the "interface port priority" command, taking the port and an Integer number alongside
 * the interface name and the "no" flag.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfacePortPriorityCommand extends NDMCommand {

    public NDMInterfacePortPriorityCommand no(){
        addParam("no", "no");
        return this;
    }

    public NDMInterfacePortPriorityCommand name(String name){
        addParam("name", name);
        return this;
    }

    public NDMInterfacePortPriorityCommand port(String port){
        addParam("port", port);
        return this;
    }

    public NDMInterfacePortPriorityCommand number(Integer number){
        addParam("number", number);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface port priority";
    }

    /**
     * Ends at "2.05", while the other port subcommands in this package end at "2.06".
     */
    public String[] getVersions() {
        return new String[]{"2.00", "2.05"};
    }

}

/*
 * Builds the base "interface port" command from an interface name and a port string, both recorded
 * through addParam and chained by returning this.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfacePortCommand extends NDMCommand {

    public NDMInterfacePortCommand name(String name){
        addParam("name", name);
        return this;
    }

    public NDMInterfacePortCommand port(String port){
        addParam("port", port);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface port";
    }

    public String[] getVersions() {
        return new String[]{"2.00", "2.06"};
    }

}

/*
 * Builds the "interface port duplex" command for one port of a named interface, with the duplex
 * setting passed as a free-form string.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfacePortDuplexCommand extends NDMCommand {

    public NDMInterfacePortDuplexCommand name(String name){
        addParam("name", name);
        return this;
    }

    public NDMInterfacePortDuplexCommand port(String port){
        addParam("port", port);
        return this;
    }

    public NDMInterfacePortDuplexCommand duplex(String duplex){
        addParam("duplex", duplex);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface port duplex";
    }

    /**
     * The second version entry is "2.06", shared by every port subcommand in this package except
     * the priority one.
     */
    public String[] getVersions() {
        return new String[]{"2.00", "2.06"};
    }

}

/*
 * Builds the "interface port vdsl carrier" command, with the carrier given as a string alongside
 * the interface name and port; no no() setter exists here.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfacePortVdslCarrierCommand extends NDMCommand {

    public NDMInterfacePortVdslCarrierCommand name(String name){
        addParam("name", name);
        return this;
    }

    public NDMInterfacePortVdslCarrierCommand port(String port){
        addParam("port", port);
        return this;
    }

    public NDMInterfacePortVdslCarrierCommand carrier(String carrier){
        addParam("carrier", carrier);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface port vdsl carrier";
    }

    public String[] getVersions() {
        return new String[]{"2.00", "2.06"};
    }

}

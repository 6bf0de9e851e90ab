/*
 * Builds the "interface port vdsl mode" command, passing name, port and mode strings to addParam;
 * each setter returns this, so the three can be chained.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfacePortVdslModeCommand extends NDMCommand {

    public NDMInterfacePortVdslModeCommand name(String name){
        addParam("name", name);
        return this;
    }

    public NDMInterfacePortVdslModeCommand port(String port){
        addParam("port", port);
        return this;
    }

    public NDMInterfacePortVdslModeCommand mode(String mode){
        addParam("mode", mode);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface port vdsl mode";
    }

    public String[] getVersions() {
        return new String[]{"2.00", "2.06"};
    }

}

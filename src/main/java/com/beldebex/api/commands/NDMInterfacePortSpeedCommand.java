/*
 * Builds the "interface port speed" command from a name, a port and a speed string; there is no
 * no() setter, so a chain of calls on this class only sets values.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfacePortSpeedCommand extends NDMCommand {

    public NDMInterfacePortSpeedCommand name(String name){
        addParam("name", name);
        return this;
    }

    public NDMInterfacePortSpeedCommand port(String port){
        addParam("port", port);
        return this;
    }

    public NDMInterfacePortSpeedCommand speed(String speed){
        addParam("speed", speed);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface port speed";
    }

    public String[] getVersions() {
        return new String[]{"2.00", "2.06"};
    }

}

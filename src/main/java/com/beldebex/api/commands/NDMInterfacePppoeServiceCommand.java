/*
 * Builds the "interface pppoe service" command; its versions start at "2.05", the string at which
 * NDMInterfaceServiceCommand's range ends, and that class names this one in newCommandClass.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfacePppoeServiceCommand extends NDMCommand {

    public NDMInterfacePppoeServiceCommand no(){
        addParam("no", "no");
        return this;
    }

    public NDMInterfacePppoeServiceCommand name(String name){
        addParam("name", name);
        return this;
    }

    public NDMInterfacePppoeServiceCommand service(String service){
        addParam("service", service);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface pppoe service";
    }

    public String[] getVersions() {
        return new String[]{"2.05", null};
    }

}

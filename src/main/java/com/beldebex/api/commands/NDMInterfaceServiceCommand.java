/*
 * Builds the "interface service" command from a name, a service string and a "no" flag; its
 * versions end at "2.05", where NDMInterfacePppoeServiceCommand begins.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceServiceCommand extends NDMCommand {

    public NDMInterfaceServiceCommand no(){
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceServiceCommand name(String name){
        addParam("name", name);
        return this;
    }

    public NDMInterfaceServiceCommand service(String service){
        addParam("service", service);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface service";
    }

    public String[] getVersions() {
        return new String[]{"2.00", "2.05"};
    }

    /**
     * Declared with the raw Class type, so it holds a class reference rather than an instance and
     * has no generic bound.
     */
    protected Class newCommandClass = com.beldebex.api.commands.NDMInterfacePppoeServiceCommand.class;
}

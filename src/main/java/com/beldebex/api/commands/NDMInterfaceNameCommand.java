/*
 * Builds the "interface name" command; getVersions ends at "2.08", the same string
 * NDMInterfaceRenameCommand starts from, and newCommandClass points to that class.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceNameCommand extends NDMCommand {

    public NDMInterfaceNameCommand no(){
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceNameCommand name(String name){
        addParam("name", name);
        return this;
    }

    /**
     * Capitalised because new is a Java keyword and cannot name a method; the parameter key stays
     * lowercase "new".
     */
    public NDMInterfaceNameCommand New(String newName){
        addParam("new", newName);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface name";
    }

    public String[] getVersions() {
        return new String[]{"2.00", "2.08"};
    }

    /**
     * Declared with the raw Class type, so it can hold any class reference without a generic
     * bound.
     */
    protected Class newCommandClass = com.beldebex.api.commands.NDMInterfaceRenameCommand.class;
}

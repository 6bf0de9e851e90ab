/*
 * Builds the "interface mac access-list type" command; unlike the address variant it has no no()
 * setter, so only name and type can be recorded.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceMacAccessListTypeCommand extends NDMCommand {

    public NDMInterfaceMacAccessListTypeCommand name(String name){
        addParam("name", name);
        return this;
    }

    public NDMInterfaceMacAccessListTypeCommand type(String type){
        addParam("type", type);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface mac access-list type";
    }

    /**
     * Returns a two-element version array with "2.00" first and null second.
     */
    public String[] getVersions() {
        return new String[]{"2.00", null};
    }

}

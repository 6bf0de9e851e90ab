/*
 * Builds the "interface rf" command from the interface name and an optional "no" flag, each added
 * with addParam and returned as this for chaining.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceRfCommand extends NDMCommand {

    public NDMInterfaceRfCommand no(){
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceRfCommand name(String name){
        addParam("name", name);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface rf";
    }

    public String[] getVersions() {
        return new String[]{"2.00", null};
    }

}

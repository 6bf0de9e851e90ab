/*
 * Builds the "interface lte scan" command; no() and name() each record one parameter through
 * addParam and return this, so they chain in either order.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceLteScanCommand extends NDMCommand {

    public NDMInterfaceLteScanCommand no(){
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceLteScanCommand name(String name){
        addParam("name", name);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface lte scan";
    }

    public String[] getVersions() {
        return new String[]{"2.00", null};
    }

}

/*
 * Builds the "interface mac clone" command, whose only parameter is the interface name set through
 * the chained name() call.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceMacCloneCommand extends NDMCommand {

    public NDMInterfaceMacCloneCommand name(String name){
        addParam("name", name);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface mac clone";
    }

    public String[] getVersions() {
        return new String[]{"2.00", null};
    }

}

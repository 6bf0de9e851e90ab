/*
 * Builds the "interface preamble-short" command, whose only parameters are the interface name and
 * the optional "no" flag recorded with key and value "no".
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfacePreambleShortCommand extends NDMCommand {

    public NDMInterfacePreambleShortCommand no(){
        addParam("no", "no");
        return this;
    }

    public NDMInterfacePreambleShortCommand name(String name){
        addParam("name", name);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface preamble-short";
    }

    public String[] getVersions() {
        return new String[]{"2.00", null};
    }

}

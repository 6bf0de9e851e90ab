/*
 * Builds the "interface rename" command, storing the name and rename arguments under keys of the
 * same names; its versions start at "2.08", where NDMInterfaceNameCommand's range ends.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceRenameCommand extends NDMCommand {

    public NDMInterfaceRenameCommand no(){
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceRenameCommand name(String name){
        addParam("name", name);
        return this;
    }

    public NDMInterfaceRenameCommand rename(String rename){
        addParam("rename", rename);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface rename";
    }

    public String[] getVersions() {
        return new String[]{"2.08", null};
    }

}

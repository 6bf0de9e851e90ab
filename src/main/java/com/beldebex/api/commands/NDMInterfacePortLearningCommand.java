/*
 * Builds the "interface port learning" command from a name and a port; the only other parameter is
 * the no() flag, recorded with key and value "no".
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfacePortLearningCommand extends NDMCommand {

    public NDMInterfacePortLearningCommand no(){
        addParam("no", "no");
        return this;
    }

    public NDMInterfacePortLearningCommand name(String name){
        addParam("name", name);
        return this;
    }

    public NDMInterfacePortLearningCommand port(String port){
        addParam("port", port);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface port learning";
    }

    public String[] getVersions() {
        return new String[]{"2.00", "2.06"};
    }

}

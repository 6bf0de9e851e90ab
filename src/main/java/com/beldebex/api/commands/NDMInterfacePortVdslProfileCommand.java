/*
 * Builds the "interface port vdsl profile" command for a named interface and port, with a profile
 * string, an ALL flag and an optional "no" flag.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfacePortVdslProfileCommand extends NDMCommand {

    public NDMInterfacePortVdslProfileCommand no(){
        addParam("no", "no");
        return this;
    }

    public NDMInterfacePortVdslProfileCommand name(String name){
        addParam("name", name);
        return this;
    }

    public NDMInterfacePortVdslProfileCommand port(String port){
        addParam("port", port);
        return this;
    }

    /**
     * Uses the one-argument addParam, so "ALL" is recorded as a key alone, unlike profile(), which
     * carries its argument; nothing here stops both from being called on the same object.
     */
    public NDMInterfacePortVdslProfileCommand ALL(){
        addParam("ALL");
        return this;
    }

    public NDMInterfacePortVdslProfileCommand profile(String profile){
        addParam("profile", profile);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface port vdsl profile";
    }

    public String[] getVersions() {
        return new String[]{"2.00", "2.06"};
    }

}

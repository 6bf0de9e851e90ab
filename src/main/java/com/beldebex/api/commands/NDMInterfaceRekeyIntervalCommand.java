/*
 * Builds the "interface rekey-interval" command, taking an Integer interval, the interface name
 * and a "no" flag; its first version entry is "2.06", later than the "2.00" used by most classes
 * here.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceRekeyIntervalCommand extends NDMCommand {

    public NDMInterfaceRekeyIntervalCommand no(){
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceRekeyIntervalCommand name(String name){
        addParam("name", name);
        return this;
    }

    public NDMInterfaceRekeyIntervalCommand interval(Integer interval){
        addParam("interval", interval);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface rekey-interval";
    }

    public String[] getVersions() {
        return new String[]{"2.06", null};
    }

}

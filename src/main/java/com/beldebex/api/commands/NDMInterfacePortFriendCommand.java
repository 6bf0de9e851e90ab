/*
 * Builds the "interface port friend" command; name, port, an Integer fvid and an optional "no"
 * flag are each added with addParam and the builder is returned for chaining.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfacePortFriendCommand extends NDMCommand {

    public NDMInterfacePortFriendCommand no(){
        addParam("no", "no");
        return this;
    }

    public NDMInterfacePortFriendCommand name(String name){
        addParam("name", name);
        return this;
    }

    public NDMInterfacePortFriendCommand port(String port){
        addParam("port", port);
        return this;
    }

    /**
     * fvid goes to addParam as an Integer with no range check here, so a null value is passed
     * along unchanged.
     */
    public NDMInterfacePortFriendCommand fvid(Integer fvid){
        addParam("fvid", fvid);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface port friend";
    }

    public String[] getVersions() {
        return new String[]{"2.00", "2.06"};
    }

}

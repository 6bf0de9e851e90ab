package com.beldebex.api.commands.pchk;

import com.beldebex.api.NDM.NDMCommand;

/**
 * Builds the "ping-check profile max-fails" command, with the condition "pchk" and the version
 * pair "2.04" and null. Chained no(), name() and count() calls each store one keyed entry through
 * addParam and return this instance.
 */
public class NDMPingCheckProfileMaxFailsCommand extends NDMCommand {

    @Override
    public String[] getConditions() {
        return new String[]{"pchk"};
    }

    @Override
    public String[] getVersions() {
        return new String[]{"2.04",null};
    }

    public NDMPingCheckProfileMaxFailsCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMPingCheckProfileMaxFailsCommand name(String name) {
        addParam("name", name);
        return this;
    }

    /**
     * The boxed Integer is handed to addParam as it is, so a null argument reaches it unchanged.
     */
    public NDMPingCheckProfileMaxFailsCommand count(Integer count) {
        addParam("count", count);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ping-check profile max-fails";
    }

}

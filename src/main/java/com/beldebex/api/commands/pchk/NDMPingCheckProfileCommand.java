/*
 * Builds the "ping-check profile" command, with the condition "pchk" and the version pair "2.04"
 * and null. Values are set by chaining no() and name(). Each passes its key and value to the
 * inherited addParam and returns this instance.
 */
package com.beldebex.api.commands.pchk;

import com.beldebex.api.NDM.NDMCommand;

public class NDMPingCheckProfileCommand extends NDMCommand {

    @Override
    public String[] getConditions() {
        return new String[]{"pchk"};
    }

    @Override
    public String[] getVersions() {
        return new String[]{"2.04",null};
    }

    public NDMPingCheckProfileCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMPingCheckProfileCommand name(String name) {
        addParam("name", name);
        return this;
    }



    @Override
    public String getCommandString() {
        return "ping-check profile";
    }

}

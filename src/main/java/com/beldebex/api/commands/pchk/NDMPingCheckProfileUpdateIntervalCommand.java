/*
 * Builds the "ping-check profile update-interval" command, with the condition "pchk" and the
 * version pair "2.04" and null. It offers no no() setter. Chained name() and time() calls store
 * their values through addParam and return this instance.
 */
package com.beldebex.api.commands.pchk;

import com.beldebex.api.NDM.NDMCommand;

public class NDMPingCheckProfileUpdateIntervalCommand extends NDMCommand {

    @Override
    public String[] getConditions() {
        return new String[]{"pchk"};
    }

    @Override
    public String[] getVersions() {
        return new String[]{"2.04",null};
    }



    public NDMPingCheckProfileUpdateIntervalCommand name(String name) {
        addParam("name", name);
        return this;
    }

    public NDMPingCheckProfileUpdateIntervalCommand time(Integer time) {
        addParam("time", time);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ping-check profile update-interval";
    }

}

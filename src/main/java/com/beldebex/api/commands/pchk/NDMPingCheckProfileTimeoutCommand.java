/*
 * Builds the "ping-check profile timeout" command, with the condition "pchk" and the version pair
 * "2.04" and null. Chained no(), name() and time() calls each store one keyed entry through the
 * inherited addParam and return this instance.
 */
package com.beldebex.api.commands.pchk;

import com.beldebex.api.NDM.NDMCommand;

public class NDMPingCheckProfileTimeoutCommand extends NDMCommand {

    @Override
    public String[] getConditions() {
        return new String[]{"pchk"};
    }

    @Override
    public String[] getVersions() {
        return new String[]{"2.04",null};
    }

    public NDMPingCheckProfileTimeoutCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMPingCheckProfileTimeoutCommand name(String name) {
        addParam("name", name);
        return this;
    }

    /**
     * The Integer value is stored under the key "time" with no range check here.
     */
    public NDMPingCheckProfileTimeoutCommand time(Integer time) {
        addParam("time", time);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ping-check profile timeout";
    }

}

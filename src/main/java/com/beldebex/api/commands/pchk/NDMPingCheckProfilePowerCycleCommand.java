/*
 * Builds the "ping-check profile power-cycle" command, with the condition "pchk" and the version
 * pair "2.04" and null. It carries only two setters, no() and name(). Each records one keyed entry
 * through addParam and returns this instance for chaining.
 */
package com.beldebex.api.commands.pchk;

import com.beldebex.api.NDM.NDMCommand;

public class NDMPingCheckProfilePowerCycleCommand extends NDMCommand {

    @Override
    public String[] getConditions() {
        return new String[]{"pchk"};
    }

    @Override
    public String[] getVersions() {
        return new String[]{"2.04",null};
    }

    public NDMPingCheckProfilePowerCycleCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMPingCheckProfilePowerCycleCommand name(String name) {
        addParam("name", name);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ping-check profile power-cycle";
    }

}

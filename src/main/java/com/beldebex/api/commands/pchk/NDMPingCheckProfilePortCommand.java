/*
 * Builds the "ping-check profile port" command, with the condition "pchk" and the version pair
 * "2.04" and null. It has no no() setter. Chained name() and number() calls store their values
 * under the keys "name" and "number" and return this instance.
 */
package com.beldebex.api.commands.pchk;

import com.beldebex.api.NDM.NDMCommand;

public class NDMPingCheckProfilePortCommand extends NDMCommand {

    @Override
    public String[] getConditions() {
        return new String[]{"pchk"};
    }

    @Override
    public String[] getVersions() {
        return new String[]{"2.04",null};
    }

    public NDMPingCheckProfilePortCommand name(String name) {
        addParam("name", name);
        return this;
    }

    public NDMPingCheckProfilePortCommand number(Integer number) {
        addParam("number", number);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ping-check profile port";
    }

}

/*
 * Builds the "ping-check profile host" command under the condition "pchk" and the version pair
 * "2.04" and null. Unlike most commands here, it has no no() setter. Chained name() and hostname()
 * calls each record one entry through addParam and return this instance.
 */
package com.beldebex.api.commands.pchk;

import com.beldebex.api.NDM.NDMCommand;

public class NDMPingCheckProfileHostCommand extends NDMCommand {

    @Override
    public String[] getConditions() {
        return new String[]{"pchk"};
    }

    @Override
    public String[] getVersions() {
        return new String[]{"2.04",null};
    }

    public NDMPingCheckProfileHostCommand name(String name) {
        addParam("name", name);
        return this;
    }

    public NDMPingCheckProfileHostCommand hostname(String hostname) {
        addParam("hostname", hostname);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ping-check profile host";
    }

}

/*
 * Builds the "ping-check profile restart-interface" command under the condition "pchk". Unlike the
 * other ping-check commands, which give "2.04", its version pair is "2.05" and null. Chained no()
 * and name() calls each record one entry through addParam and return this instance.
 */
package com.beldebex.api.commands.pchk;

import com.beldebex.api.NDM.NDMCommand;

public class NDMPingCheckProfileRestartInterfaceCommand extends NDMCommand {

    @Override
    public String[] getConditions() {
        return new String[]{"pchk"};
    }

    @Override
    public String[] getVersions() {
        return new String[]{"2.05",null};
    }

    public NDMPingCheckProfileRestartInterfaceCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMPingCheckProfileRestartInterfaceCommand name(String name) {
        addParam("name", name);
        return this;
    }



    @Override
    public String getCommandString() {
        return "ping-check profile restart-interface";
    }

}

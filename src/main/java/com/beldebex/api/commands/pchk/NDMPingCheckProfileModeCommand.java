/*
 * Builds the "ping-check profile mode" command under the condition "pchk" and the version pair
 * "2.04" and null. Chained no(), name() and mode() calls each store one entry through addParam and
 * return this instance. The mode text is passed through without any check here.
 */
package com.beldebex.api.commands.pchk;

import com.beldebex.api.NDM.NDMCommand;

public class NDMPingCheckProfileModeCommand extends NDMCommand {

    @Override
    public String[] getConditions() {
        return new String[]{"pchk"};
    }

    @Override
    public String[] getVersions() {
        return new String[]{"2.04",null};
    }

    public NDMPingCheckProfileModeCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMPingCheckProfileModeCommand name(String name) {
        addParam("name", name);
        return this;
    }

    public NDMPingCheckProfileModeCommand mode(String mode) {
        addParam("mode", mode);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ping-check profile mode";
    }

}

/*
 * Builds the "interface bandwidth-limit" command on NDMCommand; getCommandString and getVersions
 * return fixed data, and each setter stores one parameter via addParam and returns this for
 * chaining.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceBandwidthLimitCommand extends NDMCommand {
    @Override
    public String getCommandString() {
        return "interface bandwidth-limit";
    }

    @Override
    public String[] getVersions() {
        String[] versions = {"2.06", null};
        return versions;
    }

    public NDMInterfaceBandwidthLimitCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceBandwidthLimitCommand name(String value) {
        addParam("name", value);
        return this;
    }

    /**
     * The limit goes to addParam as an Integer, not a String.
     */
    public NDMInterfaceBandwidthLimitCommand limit(Integer value) {
        addParam("limit", value);
        return this;
    }

}

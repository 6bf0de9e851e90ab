/*
 * Builds "ip http port". no() and port() forward a key and value to addParam. getVersions starts
 * at "2.08".
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMIpHttpPortCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.08", null};
    }

    public NDMIpHttpPortCommand no() {
        addParam("no", "no");
        return this;
    }

    /**
     * The port is an Integer passed as is. Nothing here checks its range.
     */
    public NDMIpHttpPortCommand port(Integer value) {
        addParam("port", value);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ip http port";
    }
}

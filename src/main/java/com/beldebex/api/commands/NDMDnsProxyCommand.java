/*
 * Defines the bare dns-proxy command, with no parameters of its own, plus a two-element version
 * array.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMDnsProxyCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[]{
                "2.04",
                null
        };
    }


    @Override
    public String getCommandString() {
        return "dns-proxy";
    }
}

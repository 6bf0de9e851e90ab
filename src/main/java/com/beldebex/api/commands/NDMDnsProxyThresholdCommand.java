/*
 * Defines the dns-proxy threshold command. It follows the same pattern as the other dns-proxy
 * commands: a version array, chained parameter setters, and a command string.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMDnsProxyThresholdCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[]{
                "2.04",
                null
        };
    }


    public NDMDnsProxyThresholdCommand no() {
        addParam("no", "no");
        return this;
    }
    /**
     * Puts the Integer under the key threshold and returns this, so a call like no().threshold(5)
     * adds two parameters to one object.
     */
    public NDMDnsProxyThresholdCommand threshold(Integer threshold) {
        addParam("threshold", threshold);
        return this;
    }

    @Override
    public String getCommandString() {
        return "dns-proxy threshold";
    }
}

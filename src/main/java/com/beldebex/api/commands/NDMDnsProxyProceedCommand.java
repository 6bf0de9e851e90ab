/*
 * Defines the dns-proxy proceed command: an optional no flag, an Integer proceed parameter, and
 * the fixed command text.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMDnsProxyProceedCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[]{
                "2.04",
                null
        };
    }


    public NDMDnsProxyProceedCommand no() {
        addParam("no", "no");
        return this;
    }
    /**
     * Records the boxed Integer under the key proceed; the same instance is returned for further
     * chaining.
     */
    public NDMDnsProxyProceedCommand proceed(Integer proceed) {
        addParam("proceed", proceed);
        return this;
    }

    @Override
    public String getCommandString() {
        return "dns-proxy proceed";
    }
}

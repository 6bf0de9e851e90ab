/*
 * Defines the dns-proxy max-ttl command. Its version array starts at 2.05, not the 2.04 that the
 * neighbouring dns-proxy commands use.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMDnsProxyMaxTtlCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[]{
                "2.05",
                null
        };
    }


    public NDMDnsProxyMaxTtlCommand no() {
        addParam("no", "no");
        return this;
    }
    /**
     * Adds the Integer under the key max-ttl and returns this, so it can follow no() in a single
     * chain.
     */
    public NDMDnsProxyMaxTtlCommand max_ttl(Integer maxTtl) {
        addParam("max-ttl", maxTtl);
        return this;
    }

    @Override
    public String getCommandString() {
        return "dns-proxy max-ttl";
    }
}

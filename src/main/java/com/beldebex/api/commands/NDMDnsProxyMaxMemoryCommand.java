/*
 * Defines the dns-proxy max-memory command. Unlike the other dns-proxy commands here, its limit is
 * passed as a String rather than an Integer.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMDnsProxyMaxMemoryCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[]{
                "2.00",
                null
        };
    }


    /**
     * Records the key no with the literal value no and returns this for chaining.
     */
    public NDMDnsProxyMaxMemoryCommand no() {
        addParam("no", "no");
        return this;
    }
    /**
     * The key written is max-memory, with a hyphen, even though the method name uses an
     * underscore.
     */
    public NDMDnsProxyMaxMemoryCommand max_memory(String maxMemory) {
        addParam("max-memory", maxMemory);
        return this;
    }

    @Override
    public String getCommandString() {
        return "dns-proxy max-memory";
    }
}

/*
 * Builds the "interface lcp echo" command from chained setters for the no flag, interface name,
 * echo interval, echo count and adaptive flag. Each setter passes its key to addParam and returns
 * this.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceLcpEchoCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.00", null};
    }

    public NDMInterfaceLcpEchoCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceLcpEchoCommand name(String name) {
        addParam("name", name);
        return this;
    }

    public NDMInterfaceLcpEchoCommand interval(Integer interval) {
        addParam("interval", interval);
        return this;
    }

    public NDMInterfaceLcpEchoCommand count(Integer count) {
        addParam("count", count);
        return this;
    }

    /**
     * Unlike interval() and count(), which attach Integer values, this passes only the key
     * "adaptive".
     */
    public NDMInterfaceLcpEchoCommand adaptive() {
        addParam("adaptive");
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface lcp echo";
    }
}

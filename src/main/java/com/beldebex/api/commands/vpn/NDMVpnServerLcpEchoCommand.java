/*
 * Builds the "vpn-server lcp echo" command, with condition "vpn" and a version array starting at
 * "2.06", later than the other vpn-server commands. It has Integer setters for interval and count,
 * plus no() and adaptive() flags, all returning this.
 */
package com.beldebex.api.commands.vpn;

import com.beldebex.api.NDM.NDMCommand;

public class NDMVpnServerLcpEchoCommand extends NDMCommand {
    @Override
    public String[] getConditions() {
        return new String[] {
            "vpn"
        };
    }

    @Override
    public String[] getVersions() {
        return new String[] {
            "2.06",
            null
        };
    }

    public NDMVpnServerLcpEchoCommand no() {
        this.addParam("no", "no");
        return this;
    }

    public NDMVpnServerLcpEchoCommand interval(Integer interval) {
        this.addParam("interval", interval);
        return this;
    }

    public NDMVpnServerLcpEchoCommand count(Integer count) {
        this.addParam("count", count);
        return this;
    }

    /**
     * Calls the one-argument addParam, which takes only the key, unlike no(), which passes both a
     * key and the value "no".
     */
    public NDMVpnServerLcpEchoCommand adaptive() {
        this.addParam("adaptive");
        return this;
    }

    @Override
    public String getCommandString() {
        return "vpn-server lcp echo";
    }
}

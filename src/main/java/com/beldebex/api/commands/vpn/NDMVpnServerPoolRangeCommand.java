/*
 * Builds the "vpn-server pool-range" command, with condition "vpn" and versions from "2.04".
 * begin() takes a String and size() an Integer, so a pool is written as
 * range.begin(start).size(10); no() adds the "no" flag.
 */
package com.beldebex.api.commands.vpn;

import com.beldebex.api.NDM.NDMCommand;

public class NDMVpnServerPoolRangeCommand extends NDMCommand {
    @Override
    public String[] getConditions() {
        return new String[] {
            "vpn"
        };
    }

    @Override
    public String[] getVersions() {
        return new String[] {
            "2.04",
            null
        };
    }

    public NDMVpnServerPoolRangeCommand no() {
        this.addParam("no", "no");
        return this;
    }

    public NDMVpnServerPoolRangeCommand begin(String begin) {
        this.addParam("begin", begin);
        return this;
    }

    /**
     * Stored as a boxed Integer, unlike begin, which is stored as a String.
     */
    public NDMVpnServerPoolRangeCommand size(Integer size) {
        this.addParam("size", size);
        return this;
    }

    @Override
    public String getCommandString() {
        return "vpn-server pool-range";
    }
}

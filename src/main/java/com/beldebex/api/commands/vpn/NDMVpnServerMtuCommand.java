/*
 * Builds the "vpn-server mtu" command, with condition "vpn" and versions from "2.04". value()
 * stores an Integer under key "value" and no() stores "no" under key "no", each returning this for
 * chaining.
 */
package com.beldebex.api.commands.vpn;

import com.beldebex.api.NDM.NDMCommand;

public class NDMVpnServerMtuCommand extends NDMCommand {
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

    public NDMVpnServerMtuCommand no() {
        this.addParam("no", "no");
        return this;
    }

    public NDMVpnServerMtuCommand value(Integer value) {
        this.addParam("value", value);
        return this;
    }

    @Override
    public String getCommandString() {
        return "vpn-server mtu";
    }
}

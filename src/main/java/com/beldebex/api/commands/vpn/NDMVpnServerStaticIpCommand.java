/*
 * Builds the "vpn-server static-ip" command, with condition "vpn" and versions from "2.04". The
 * chaining setters no, name and address each store one parameter under a matching key and return
 * this, so an entry is written as cmd.name(n).address(a).
 */
package com.beldebex.api.commands.vpn;

import com.beldebex.api.NDM.NDMCommand;

public class NDMVpnServerStaticIpCommand extends NDMCommand {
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

    public NDMVpnServerStaticIpCommand no() {
        this.addParam("no", "no");
        return this;
    }

    public NDMVpnServerStaticIpCommand name(String name) {
        this.addParam("name", name);
        return this;
    }

    public NDMVpnServerStaticIpCommand address(String address) {
        this.addParam("address", address);
        return this;
    }

    @Override
    public String getCommandString() {
        return "vpn-server static-ip";
    }
}

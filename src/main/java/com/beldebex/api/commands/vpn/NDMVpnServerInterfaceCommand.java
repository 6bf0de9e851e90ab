/*
 * Builds the "vpn-server interface" command, with condition "vpn" and versions from "2.04". no()
 * and Interface() store parameters and return this so that they chain.
 */
package com.beldebex.api.commands.vpn;

import com.beldebex.api.NDM.NDMCommand;

public class NDMVpnServerInterfaceCommand extends NDMCommand {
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

    public NDMVpnServerInterfaceCommand no() {
        this.addParam("no", "no");
        return this;
    }

    /**
     * Uses a capitalised name because interface is reserved in Java; the key passed to addParam is
     * lowercase.
     */
    public NDMVpnServerInterfaceCommand Interface(String Interface) {
        this.addParam("interface", Interface);
        return this;
    }

    @Override
    public String getCommandString() {
        return "vpn-server interface";
    }
}

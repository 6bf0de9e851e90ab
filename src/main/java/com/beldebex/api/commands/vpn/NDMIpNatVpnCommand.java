/*
 * Builds the "ip nat vpn" command, with condition "vpn" and version array "2.04" then null.
 * Chaining setters add "no", "interface", "address" and "mask" parameters, all Strings, and each
 * returns this.
 */
package com.beldebex.api.commands.vpn;

import com.beldebex.api.NDM.NDMCommand;

public class NDMIpNatVpnCommand extends NDMCommand {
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

    public NDMIpNatVpnCommand no() {
        this.addParam("no", "no");
        return this;
    }

    /**
     * Named Interface because the lowercase form is a Java keyword; the parameter key is still
     * "interface".
     */
    public NDMIpNatVpnCommand Interface(String Interface) {
        this.addParam("interface", Interface);
        return this;
    }

    public NDMIpNatVpnCommand address(String address) {
        this.addParam("address", address);
        return this;
    }

    public NDMIpNatVpnCommand mask(String mask) {
        this.addParam("mask", mask);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ip nat vpn";
    }
}

/*
 * Builds the "interface ip alias" command from chained setters for the interface name, alias
 * address and mask. Each setter stores its string argument under a matching key through addParam
 * and returns this.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceIpAliasCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.00", null};
    }

    public NDMInterfaceIpAliasCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceIpAliasCommand name(String name) {
        addParam("name", name);
        return this;
    }

    public NDMInterfaceIpAliasCommand address(String address) {
        addParam("address", address);
        return this;
    }

    /**
     * The mask is kept as a String, so no format check happens here.
     */
    public NDMInterfaceIpAliasCommand mask(String mask) {
        addParam("mask", mask);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface ip alias";
    }
}

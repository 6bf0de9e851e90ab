/*
 * Builds the "interface ip address" command; its setters no, name, address and mask each record
 * one parameter through addParam and return this for chaining.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceIpAddressCommand extends NDMCommand {
    @Override
    public String getCommandString() {
        return "interface ip address";
    }

    @Override
    public String[] getVersions() {
        String[] versions = {"2.00", null};
        return versions;
    }

    public NDMInterfaceIpAddressCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceIpAddressCommand name(String value) {
        addParam("name", value);
        return this;
    }

    public NDMInterfaceIpAddressCommand address(String value) {
        addParam("address", value);
        return this;
    }

    /**
     * The mask is kept as text apart from the address, and nothing here checks that both are set.
     */
    public NDMInterfaceIpAddressCommand mask(String value) {
        addParam("mask", value);
        return this;
    }

}

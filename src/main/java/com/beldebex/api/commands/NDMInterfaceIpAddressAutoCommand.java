/*
 * Models the "interface ip address auto" command; no, name, address and mask are chainable
 * setters, each storing one String parameter via addParam.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceIpAddressAutoCommand extends NDMCommand {
    @Override
    public String getCommandString() {
        return "interface ip address auto";
    }

    @Override
    public String[] getVersions() {
        String[] versions = {"2.00", null};
        return versions;
    }

    public NDMInterfaceIpAddressAutoCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceIpAddressAutoCommand name(String value) {
        addParam("name", value);
        return this;
    }

    /**
     * Address and mask are separate String parameters; no format check or pairing between them
     * happens here.
     */
    public NDMInterfaceIpAddressAutoCommand address(String value) {
        addParam("address", value);
        return this;
    }

    public NDMInterfaceIpAddressAutoCommand mask(String value) {
        addParam("mask", value);
        return this;
    }

}

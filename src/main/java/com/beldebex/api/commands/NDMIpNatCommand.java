/*
 * Builds the "ip nat" command. The interface, address and mask setters each add one key and value
 * through addParam and return this so calls chain.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMIpNatCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[] {"2.00", null};
    }

    public NDMIpNatCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMIpNatCommand Interface(String value){
        addParam("interface", value);
        return this;
    }

    public NDMIpNatCommand address(String value){
        addParam("address", value);
        return this;
    }

    /**
     * No format check happens in this class; the mask String goes to addParam as given.
     */
    public NDMIpNatCommand mask(String value){
        addParam("mask", value);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ip nat";
    }
}

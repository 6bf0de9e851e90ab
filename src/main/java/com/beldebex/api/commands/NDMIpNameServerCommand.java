/*
 * Builds the "ip name-server" command from address, domain and interface params plus the no()
 * flag, each added through the inherited addParam and returning this for chaining.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMIpNameServerCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[] {"2.00", null};
    }

    public NDMIpNameServerCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMIpNameServerCommand address(String value){
        addParam("address", value);
        return this;
    }

    public NDMIpNameServerCommand domain(String value){
        addParam("domain", value);
        return this;
    }

    /**
     * Capitalised because interface is a Java keyword; the key sent is still lowercase
     * "interface".
     */
    public NDMIpNameServerCommand Interface(String value){
        addParam("interface", value);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ip name-server";
    }
}

/*
 * Builds "ip dhcp class" with chained setters for the no flag and a class value. getCommandString
 * gives the command text.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMIpDhcpClassCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[] {"2.00", null};
    }

    public NDMIpDhcpClassCommand no() {
        addParam("no", "no");
        return this;
    }

    /**
     * class is a reserved word, so the method and parameter are named Class while the key stays
     * lowercase "class".
     */
    public NDMIpDhcpClassCommand Class(String Class) {
        addParam("class", Class);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ip dhcp class";
    }
}

/*
 * Builds the "ip dhcp pool class" command through chained setters that each hand a key and a value
 * to the inherited addParam and return this. getVersions pairs "2.00" with null.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMIpDhcpPoolClassCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.00", null};
    }

    public NDMIpDhcpPoolClassCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMIpDhcpPoolClassCommand name(String value) {
        addParam("name", value);
        return this;
    }

    /**
     * Passes the lowercase key "class". The method name differs from the key only in case.
     */
    public NDMIpDhcpPoolClassCommand Class(String value) {
        addParam("class", value);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ip dhcp pool class";
    }
}

/*
 * Assembles the "ip dhcp pool class option" command. Six chained setters each pass one fixed key,
 * plus either the caller's string or the literal "no", to the inherited addParam and return this.
 * getVersions gives "2.00" followed by null.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMIpDhcpPoolClassOptionCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.00", null};
    }

    /**
     * The value here is the literal "no", the same as the key, rather than anything the caller
     * supplies.
     */
    public NDMIpDhcpPoolClassOptionCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMIpDhcpPoolClassOptionCommand name(String value) {
        addParam("name", value);
        return this;
    }

    public NDMIpDhcpPoolClassOptionCommand Class(String value) {
        addParam("class", value);
        return this;
    }

    /**
     * number takes a String, not an Integer, so the text goes to addParam as given with no check
     * in this class.
     */
    public NDMIpDhcpPoolClassOptionCommand number(String value) {
        addParam("number", value);
        return this;
    }

    public NDMIpDhcpPoolClassOptionCommand type(String value) {
        addParam("type", value);
        return this;
    }

    public NDMIpDhcpPoolClassOptionCommand data(String value) {
        addParam("data", value);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ip dhcp pool class option";
    }
}

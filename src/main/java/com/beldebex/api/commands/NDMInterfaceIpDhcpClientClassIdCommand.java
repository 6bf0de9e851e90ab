/*
 * Builds the "interface ip dhcp client class-id" command through chained addParam calls that each
 * return this.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceIpDhcpClientClassIdCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.02", null};
    }

    public NDMInterfaceIpDhcpClientClassIdCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceIpDhcpClientClassIdCommand name(String name) {
        addParam("name", name);
        return this;
    }

    /**
     * Named Class with a capital C because class is a reserved word in Java, while the parameter
     * key is still the lowercase "class".
     */
    public NDMInterfaceIpDhcpClientClassIdCommand Class(String  className ) {
        addParam("class", className);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface ip dhcp client class-id";
    }
}

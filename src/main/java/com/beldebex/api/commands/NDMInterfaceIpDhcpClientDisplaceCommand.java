/*
 * Builds the "interface ip dhcp client displace" command through chained setters that each call
 * addParam and return this.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceIpDhcpClientDisplaceCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.03", null};
    }

    public NDMInterfaceIpDhcpClientDisplaceCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceIpDhcpClientDisplaceCommand name(String name) {
        addParam("name", name);
        return this;
    }

    /**
     * Capitalised because interface is a Java reserved word, while the value goes under the
     * lowercase key "interface".
     */
    public NDMInterfaceIpDhcpClientDisplaceCommand Interface(String  interfaceName ) {
        addParam("interface", interfaceName);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface ip dhcp client displace";
    }
}

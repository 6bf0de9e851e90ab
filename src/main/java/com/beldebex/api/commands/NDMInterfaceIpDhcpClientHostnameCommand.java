/*
 * Builds the "interface ip dhcp client hostname" command. name() sets the interface under the key
 * "name" and hostname() sets the host name under the key "hostname", so the two setters fill
 * different parameters even though both take a String.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceIpDhcpClientHostnameCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.00", null};
    }

    public NDMInterfaceIpDhcpClientHostnameCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceIpDhcpClientHostnameCommand name(String name) {
        addParam("name", name);
        return this;
    }

    public NDMInterfaceIpDhcpClientHostnameCommand hostname(String hostname) {
        addParam("hostname", hostname);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface ip dhcp client hostname";
    }
}

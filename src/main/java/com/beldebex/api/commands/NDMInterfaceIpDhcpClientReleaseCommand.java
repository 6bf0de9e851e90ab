/*
 * Builds the "interface ip dhcp client release" command, whose only parameter is the interface
 * name. Unlike most commands here, it offers no no() setter.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceIpDhcpClientReleaseCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.03", null};
    }

    public NDMInterfaceIpDhcpClientReleaseCommand name(String name) {
        addParam("name", name);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface ip dhcp client release";
    }
}

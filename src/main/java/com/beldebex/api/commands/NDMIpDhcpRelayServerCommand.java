/*
 * Builds "ip dhcp relay server" with chained setters: no() passes the literal "no", and address()
 * passes the caller's string to addParam.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMIpDhcpRelayServerCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.00", null};
    }

    public NDMIpDhcpRelayServerCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMIpDhcpRelayServerCommand address(String value) {
        addParam("address", value);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ip dhcp relay server";
    }
}

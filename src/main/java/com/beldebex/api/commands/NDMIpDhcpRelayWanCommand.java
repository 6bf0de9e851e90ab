/*
 * Builds "ip dhcp relay wan" in the same way as the relay lan command. Interface() sends the
 * lowercase key "interface" to addParam.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMIpDhcpRelayWanCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.00", null};
    }

    public NDMIpDhcpRelayWanCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMIpDhcpRelayWanCommand Interface(String value) {
        addParam("interface", value);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ip dhcp relay wan";
    }
}

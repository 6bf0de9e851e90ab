/*
 * Builds "ip dhcp relay lan". no() and Interface() pass a key and a value to addParam and return
 * this.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMIpDhcpRelayLanCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.00", null};
    }

    public NDMIpDhcpRelayLanCommand no() {
        addParam("no", "no");
        return this;
    }

    /**
     * Uses the lowercase key "interface". The method name differs from the key only in case.
     */
    public NDMIpDhcpRelayLanCommand Interface(String value) {
        addParam("interface", value);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ip dhcp relay lan";
    }
}

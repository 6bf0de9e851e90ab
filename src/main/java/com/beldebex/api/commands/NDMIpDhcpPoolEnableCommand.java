/*
 * Builds "ip dhcp pool enable" with the no and name setters that feed addParam. Its getVersions
 * array begins at "2.03" rather than "2.00".
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMIpDhcpPoolEnableCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.03", null};
    }

    public NDMIpDhcpPoolEnableCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMIpDhcpPoolEnableCommand name(String value) {
        addParam("name", value);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ip dhcp pool enable";
    }
}

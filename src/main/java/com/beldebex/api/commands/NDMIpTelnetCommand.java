/*
 * Builds the bare "ip telnet" command, which has no setters and so adds no params of its own.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMIpTelnetCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[] {"2.08", null};
    }

    @Override
    public String getCommandString() {
        return "ip telnet";
    }
}

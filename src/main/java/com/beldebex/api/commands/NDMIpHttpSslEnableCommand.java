/*
 * Builds the "ip http ssl enable" command, whose only setter, no(), adds the "no" param; its
 * version entry is "2.07", not the "2.08" of the other ip http commands.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMIpHttpSslEnableCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[] {"2.07", null};
    }

    public NDMIpHttpSslEnableCommand no() {
        addParam("no", "no");
        return this;
    }

    @Override
    public String getCommandString() {
        return "ip http ssl enable";
    }
}

/*
 * Builds the "isolate-private" command, whose only setter, no(), adds the "no" param as both key
 * and value.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMIsolatePrivateCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[] {"2.00", null};
    }

    public NDMIsolatePrivateCommand no() {
        addParam("no", "no");
        return this;
    }

    @Override
    public String getCommandString() {
        return "isolate-private";
    }
}

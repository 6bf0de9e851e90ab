/*
 * Builds "interface tx-queue": chained setters store the no flag, interface name and an Integer
 * length through addParam. getVersions starts at "2.02", and getCommandString gives the command
 * text.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceTxQueueCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[] {"2.02", null};
    }

    public NDMInterfaceTxQueueCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceTxQueueCommand name(String name) {
        addParam("name", name);
        return this;
    }

    public NDMInterfaceTxQueueCommand length(Integer length) {
        addParam("length", length);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface tx-queue";
    }
}

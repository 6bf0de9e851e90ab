/*
 * Builds "interface tx-burst" with chained setters for the no flag and interface name. getVersions
 * starts at "2.07", with null in its second slot.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceTxBurstCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[] {"2.07", null};
    }

    public NDMInterfaceTxBurstCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceTxBurstCommand name(String name) {
        addParam("name", name);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface tx-burst";
    }
}

/*
 * Builds the "interface ip mru" command. mru() passes its Integer under the key "mru" alongside
 * the no flag and interface name, and each setter returns this for chaining.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceIpMruCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.00", null};
    }

    public NDMInterfaceIpMruCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceIpMruCommand name(String name) {
        addParam("name", name);
        return this;
    }

    public NDMInterfaceIpMruCommand mru(Integer mru) {
        addParam("mru", mru);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface ip mru";
    }
}

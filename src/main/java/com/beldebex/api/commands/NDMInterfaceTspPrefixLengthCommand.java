/*
 * Builds "interface tsp prefix-length". The length setter stores its Integer under the key
 * "length", not "prefix-length", beside the no flag and interface name. getCommandString gives the
 * full command text.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceTspPrefixLengthCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[] {"2.00", null};
    }

    public NDMInterfaceTspPrefixLengthCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceTspPrefixLengthCommand name(String name) {
        addParam("name", name);
        return this;
    }

    public NDMInterfaceTspPrefixLengthCommand length(Integer length) {
        addParam("length", length);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface tsp prefix-length";
    }
}

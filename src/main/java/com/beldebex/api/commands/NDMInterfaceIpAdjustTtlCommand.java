/*
 * Builds the "interface ip adjust-ttl" command. Each chained call hands one key, or a key and a
 * value, to the inherited addParam and returns this, and getCommandString gives the fixed command
 * text.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceIpAdjustTtlCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.00", null};
    }

    public NDMInterfaceIpAdjustTtlCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceIpAdjustTtlCommand name(String name) {
        addParam("name", name);
        return this;
    }

    public NDMInterfaceIpAdjustTtlCommand inc() {
        // Passes only a key with no value, as dec() and set() also do, whereas no() passes "no" as
        // both key and value.
        addParam("inc");
        return this;
    }

    public NDMInterfaceIpAdjustTtlCommand dec() {
        addParam("dec");
        return this;
    }

    public NDMInterfaceIpAdjustTtlCommand set() {
        addParam("set");
        return this;
    }

    public NDMInterfaceIpAdjustTtlCommand value( Integer  value ) {
        addParam("value", value);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface ip adjust-ttl";
    }
}

/*
 * Defines the "interface olr" command under the "adsl" condition, from version "2.01"; its setters
 * record parameters through addParam and return this for chaining.
 */
package com.beldebex.api.commands.adsl;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceOlrCommand extends NDMCommand {
    @Override
    public String[] getConditions() {
        return new String[]{
            "adsl"
        };
    }

    @Override
    public String[] getVersions() {
        return new String[]{
            "2.01",
            null
        };
    }

    public NDMInterfaceOlrCommand() {
    }

    public NDMInterfaceOlrCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceOlrCommand name(String name) {
        addParam("name", name);
        return this;
    }

    public NDMInterfaceOlrCommand bitswap() {
        // bitswap and sra use the one-argument addParam, passing only a name and no value.
        addParam("bitswap");
        return this;
    }

    public NDMInterfaceOlrCommand sra() {
        addParam("sra");
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface olr";
    }

}

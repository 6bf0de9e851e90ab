/*
 * Builds the "interface led wan" command with an optional "no" flag and a "name" parameter. Its
 * condition string and its version pair of "2.08" and null match the other command classes in this
 * package.
 */
package com.beldebex.api.commands.kng_re_ku_rd;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceLedWanCommand extends NDMCommand {

    /**
     * Returns a single condition equal to the package name, the same string that the schedule led
     * and system led classes here return.
     */
    @Override
    public String[] getConditions() {
        return new String[]{"kng_re_ku_rd"};
    }

    @Override
    public String[] getVersions() {
        return new String[]{"2.08",null};
    }

    /**
     * Records the key "no" with the same literal as its value, and takes no argument.
     */
    public NDMInterfaceLedWanCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceLedWanCommand name(String name) {
        addParam("name", name);
        return this;
    }


    /**
     * @return interface led wan
     */
    @Override
    public String getCommandString() {
        return "interface led wan";
    }
}

/*
 * Builds the "interface ldpc" command with an optional "no" flag and a "name" parameter. It
 * reports a condition string equal to its package name and a version pair of "2.07" and null.
 */
package com.beldebex.api.commands.kng_re_ku_rd_ki_ra_ki_rb;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceLdpcCommand extends NDMCommand {

    @Override
    public String[] getConditions() {
        return new String[]{"kng_re_ku_rd_ki_ra_ki_rb"};
    }

    @Override
    public String[] getVersions() {
        return new String[]{"2.07",null};
    }

    /**
     * Records "no" as both key and value and returns this instance, so it can be chained before
     * name.
     */
    public NDMInterfaceLdpcCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceLdpcCommand name(String name) {
        addParam("name", name);
        return this;
    }


    /**
     * @return interface ldpc
     */
    @Override
    public String getCommandString() {
        return "interface ldpc";
    }
}

/*
 * Builds the "crypto engine" command with an optional "no" flag and a "type" parameter. It reports
 * one condition string equal to its package name and a version pair of "2.06" and null.
 */
package com.beldebex.api.commands.ku_rd_kng_re_kn_rb_kng_rb_ku_ra;

import com.beldebex.api.NDM.NDMCommand;

public class NDMCryptoEngineCommand extends NDMCommand {

    @Override
    public String[] getConditions() {
        return new String[]{"ku_rd_kng_re_kn_rb_kng_rb_ku_ra"};
    }

    @Override
    public String[] getVersions() {
        return new String[]{"2.06",null};
    }

    public NDMCryptoEngineCommand no() {
        addParam("no", "no");
        return this;
    }

    /**
     * Stores the caller's type value under "type" and returns this instance so calls can be
     * chained.
     */
    public NDMCryptoEngineCommand type(String type) {
        addParam("type", type);
        return this;
    }


    /**
     * @return crypto engine
     */
    @Override
    public String getCommandString() {
        return "crypto engine";
    }
}

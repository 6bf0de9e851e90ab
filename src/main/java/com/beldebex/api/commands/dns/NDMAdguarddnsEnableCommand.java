/*
 * Describes "adguard-dns enable" for the base command type, with a single optional flag.
 */
package com.beldebex.api.commands.dns;

import com.beldebex.api.NDM.NDMCommand;

public class NDMAdguarddnsEnableCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[]{"2.01",null};
    }

    /**
     * Adds a parameter keyed "no" whose value is also "no", then returns this instance for
     * chaining.
     */
    public NDMAdguarddnsEnableCommand no() {
        addParam("no", "no");
        return this;
    }


    /**
     * @return adguard-dns enable
     */
    @Override
    public String getCommandString() {
        return "adguard-dns enable";
    }
}

/*
 * Gives the base command type the fixed text "adguard-dns check-availability" and a version pair
 * that starts at "2.04". It adds no parameters.
 */
package com.beldebex.api.commands.dns;

import com.beldebex.api.NDM.NDMCommand;

public class NDMAdguarddnsCheckAvailabilityCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[]{"2.04",null};
    }


    /**
     * @return adguard-dns check-availability
     */
    @Override
    public String getCommandString() {
        return "adguard-dns check-availability";
    }
}

/*
 * Gives the base command type the fixed text "nortondns check-availability" and a version pair
 * that starts at "2.04". It adds no parameters.
 */
package com.beldebex.api.commands.dns;

import com.beldebex.api.NDM.NDMCommand;

public class NDMNortondnsCheckAvailabilityCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[]{"2.04",null};
    }


    /**
     * @return nortondns check-availability
     */
    @Override
    public String getCommandString() {
        return "nortondns check-availability";
    }
}

/*
 * Defines the easyconfig check domain-name command. It has no setters of its own, so callers add
 * nothing beyond the command text.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMEasyconfigCheckDomainNameCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[]{
                "2.00",
                null
        };
    }



    @Override
    public String getCommandString() {
        return "easyconfig check domain-name";
    }
}

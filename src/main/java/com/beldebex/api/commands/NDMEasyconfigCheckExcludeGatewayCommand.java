/*
 * Defines the easyconfig check exclude-gateway command, whose only parameter is the no flag.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMEasyconfigCheckExcludeGatewayCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[]{
                "2.00",
                null
        };
    }


    /**
     * Adds the key no with the value no and returns this; without it, only the bare command text
     * is sent.
     */
    public NDMEasyconfigCheckExcludeGatewayCommand no() {
        addParam("no", "no");
        return this;
    }

    @Override
    public String getCommandString() {
        return "easyconfig check exclude-gateway";
    }
}

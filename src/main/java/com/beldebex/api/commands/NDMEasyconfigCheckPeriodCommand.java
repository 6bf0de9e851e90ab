/*
 * Defines the easyconfig check period command. Its only setter is an Integer period, and it has no
 * no() method.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMEasyconfigCheckPeriodCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[]{
                "2.00",
                null
        };
    }



    /**
     * Records the period under the key period and returns this, so it can be chained.
     */
    public NDMEasyconfigCheckPeriodCommand period(Integer period) {
        addParam("period", period);
        return this;
    }

    @Override
    public String getCommandString() {
        return "easyconfig check period";
    }
}

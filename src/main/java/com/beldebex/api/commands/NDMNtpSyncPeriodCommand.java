/*
 * Builds the "ntp sync-period" command from a time value and an optional "no" flag, each set
 * through a chainable setter.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMNtpSyncPeriodCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.00", null};
    }


    /**
     * Представление: no
     * parserName: no
     */
    public NDMNtpSyncPeriodCommand no() {
        addParam("no", "no");
        return this;
    }

    /**
     * Представление: time
     * parserName: time
     */
    public NDMNtpSyncPeriodCommand time(Integer time) {
        // This is the only setter here that takes an Integer rather than a String, and the value
        // is handed to addParam as is.
        addParam("time", time);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ntp sync-period";
    }
}

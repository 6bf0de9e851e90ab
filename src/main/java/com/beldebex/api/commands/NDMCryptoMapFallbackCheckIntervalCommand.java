/*
 * Builds the "crypto map fallback-check-interval" command; each setter passes a key and value to
 * the inherited addParam and returns this so calls chain on one instance.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMCryptoMapFallbackCheckIntervalCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.06", null};
    }

    public NDMCryptoMapFallbackCheckIntervalCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMCryptoMapFallbackCheckIntervalCommand name(String name) {
        addParam("name", name);
        return this;
    }

    /**
     * The method interval_value maps to the hyphenated key "interval-value" and takes an Integer.
     */
    public NDMCryptoMapFallbackCheckIntervalCommand interval_value(Integer intervalValue) {
        addParam("interval-value", intervalValue);
        return this;
    }


    @Override
    public String getCommandString() {
        return "crypto map fallback-check-interval";
    }



}

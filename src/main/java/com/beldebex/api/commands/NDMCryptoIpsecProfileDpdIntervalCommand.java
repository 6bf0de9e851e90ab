/*
 * Builds the "crypto ipsec profile dpd-interval" command: each setter passes one key and value to
 * the inherited addParam and returns this for chaining, and the overrides supply the command text
 * and version pair.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMCryptoIpsecProfileDpdIntervalCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.06", null};
    }

    public NDMCryptoIpsecProfileDpdIntervalCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMCryptoIpsecProfileDpdIntervalCommand name(String name) {
        addParam("name", name);
        return this;
    }

    public NDMCryptoIpsecProfileDpdIntervalCommand interval(Integer interval) {
        addParam("interval", interval);
        return this;
    }

    /**
     * The key is the hyphenated "retry-count", not the method name.
     */
    public NDMCryptoIpsecProfileDpdIntervalCommand retry_count(Integer retryCount) {
        addParam("retry-count", retryCount);
        return this;
    }

    @Override
    public String getCommandString() {
        return "crypto ipsec profile dpd-interval";
    }

}

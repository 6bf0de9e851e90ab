/*
 * Builds "ip http lockout-policy" through chained setters. All three numeric settings take an
 * Integer and pass it to addParam unchanged. getVersions starts at "2.08".
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMIpHttpLockoutPolicyCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.08", null};
    }

    public NDMIpHttpLockoutPolicyCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMIpHttpLockoutPolicyCommand threshold(Integer value) {
        addParam("threshold", value);
        return this;
    }

    public NDMIpHttpLockoutPolicyCommand duration(Integer value) {
        addParam("duration", value);
        return this;
    }

    /**
     * The Java name uses an underscore, but the key sent is "observation-window" with a hyphen, so
     * the two must not be confused when matching keys.
     */
    public NDMIpHttpLockoutPolicyCommand observation_window(Integer value) {
        addParam("observation-window", value);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ip http lockout-policy";
    }
}

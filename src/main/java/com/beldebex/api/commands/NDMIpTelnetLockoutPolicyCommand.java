/*
 * Builds the "ip telnet lockout-policy" command from three Integer values (threshold, duration and
 * observation window) plus the no() flag, each passed to the inherited addParam with this
 * returned.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMIpTelnetLockoutPolicyCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[] {"2.08", null};
    }

    public NDMIpTelnetLockoutPolicyCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMIpTelnetLockoutPolicyCommand threshold(Integer value){
        addParam("threshold", value);
        return this;
    }

    public NDMIpTelnetLockoutPolicyCommand duration(Integer value){
        addParam("duration", value);
        return this;
    }

    /**
     * The key sent is "observation-window"; the underscore is there because a hyphen cannot appear
     * in a Java identifier.
     */
    public NDMIpTelnetLockoutPolicyCommand observation_window(Integer value){
        addParam("observation-window", value);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ip telnet lockout-policy";
    }
}

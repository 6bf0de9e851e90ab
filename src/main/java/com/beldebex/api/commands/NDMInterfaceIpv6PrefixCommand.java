/*
 * Builds the "interface ipv6 prefix" command through chained setters that each call addParam and
 * return this, letting the flag, interface name and prefix be set in one expression.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceIpv6PrefixCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.00", null};
    }

    public NDMInterfaceIpv6PrefixCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceIpv6PrefixCommand name(String name) {
        addParam("name", name);
        return this;
    }

    /**
     * Passes only the key "auto", whereas prefix() stores an explicit prefix string under the key
     * "prefix".
     */
    public NDMInterfaceIpv6PrefixCommand auto() {
        addParam("auto");
        return this;
    }

    public NDMInterfaceIpv6PrefixCommand prefix(String prefix) {
        addParam("prefix", prefix);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface ipv6 prefix";
    }
}

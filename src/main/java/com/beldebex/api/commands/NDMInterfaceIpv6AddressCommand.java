/*
 * Builds the "interface ipv6 address" command from chained setters that each hand one parameter to
 * addParam and return this.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceIpv6AddressCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.00", null};
    }

    public NDMInterfaceIpv6AddressCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceIpv6AddressCommand name(String name) {
        addParam("name", name);
        return this;
    }

    public NDMInterfaceIpv6AddressCommand address(String address) {
        addParam("address", address);
        return this;
    }

    /**
     * Adds only the key "auto" with no value, while address() supplies an explicit address string
     * under the key "address".
     */
    public NDMInterfaceIpv6AddressCommand auto() {
        addParam("auto");
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface ipv6 address";
    }
}

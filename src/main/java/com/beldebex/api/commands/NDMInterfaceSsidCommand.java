/*
 * Builds "interface ssid": chained setters store the no flag, interface name and SSID as named
 * parameters, and getCommandString supplies the fixed command text.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceSsidCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[] {"2.00", null};
    }

    public NDMInterfaceSsidCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceSsidCommand name(String name) {
        addParam("name", name);
        return this;
    }

    public NDMInterfaceSsidCommand ssid(String ssid) {
        addParam("ssid", ssid);
        return this;
    }

    public NDMInterfaceSsidCommand auto() {
        // auto calls the one-argument addParam, while no passes "no" as both key and value.
        addParam("auto");
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface ssid";
    }
}

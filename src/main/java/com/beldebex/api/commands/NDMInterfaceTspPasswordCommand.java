/*
 * Builds "interface tsp password": chained setters store the no flag, interface name and password
 * through the inherited addParam. Each returns this for chaining, and getCommandString gives the
 * command text.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceTspPasswordCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[] {"2.00", null};
    }

    public NDMInterfaceTspPasswordCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceTspPasswordCommand name(String name) {
        addParam("name", name);
        return this;
    }

    public NDMInterfaceTspPasswordCommand password(String password) {
        addParam("password", password);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface tsp password";
    }
}

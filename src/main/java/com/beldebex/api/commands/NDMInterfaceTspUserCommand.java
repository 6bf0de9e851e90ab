/*
 * Builds "interface tsp user": chained setters store the no flag, interface name and user text as
 * named parameters through addParam. getCommandString returns the command text.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceTspUserCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[] {"2.00", null};
    }

    public NDMInterfaceTspUserCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceTspUserCommand name(String name) {
        addParam("name", name);
        return this;
    }

    public NDMInterfaceTspUserCommand user(String user) {
        addParam("user", user);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface tsp user";
    }
}

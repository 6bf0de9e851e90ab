/*
 * Builds "interface tsp server": chained setters store the no flag, interface name and server text
 * as named parameters through addParam. getCommandString returns the command text.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceTspServerCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[] {"2.00", null};
    }

    public NDMInterfaceTspServerCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceTspServerCommand name(String name) {
        addParam("name", name);
        return this;
    }

    public NDMInterfaceTspServerCommand server(String server) {
        addParam("server", server);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface tsp server";
    }
}

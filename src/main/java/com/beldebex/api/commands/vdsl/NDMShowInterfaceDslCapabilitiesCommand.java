/*
 * Builds the show interface dsl capabilities command, whose only parameter is name, and relies on
 * the inherited getConditions.
 */
package com.beldebex.api.commands.vdsl;

import com.beldebex.api.NDM.NDMCommand;

public class NDMShowInterfaceDslCapabilitiesCommand extends NDMCommand {
    /**
     * Two entries: 2.00, then null.
     */
    @Override
    public String[] getVersions() {
        return new String[]{
                "2.00",
                null
        };
    }

    public NDMShowInterfaceDslCapabilitiesCommand name(final String name) {
        addParam("name", name);
        return this;
    }

    @Override
    public String getCommandString() {
        return "show interface dsl capabilities";
    }
}

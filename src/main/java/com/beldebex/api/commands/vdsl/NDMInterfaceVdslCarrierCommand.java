/*
 * Builds the interface vdsl carrier command, with name and carrier setters handing named
 * parameters to the inherited addParam.
 */
package com.beldebex.api.commands.vdsl;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceVdslCarrierCommand extends NDMCommand {
    /**
     * getConditions is not overridden, so the inherited conditions apply even though the command
     * text names vdsl.
     */
    @Override
    public String[] getVersions() {
        return new String[]{
                "2.00",
                null
        };
    }

    public NDMInterfaceVdslCarrierCommand name(final String name) {
        addParam("name", name);
        return this;
    }

    public NDMInterfaceVdslCarrierCommand carrier(final String carrier) {
        addParam("carrier", carrier);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface vdsl carrier";
    }
}

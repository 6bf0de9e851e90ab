/*
 * Builds the interface operating-mode command from chained name, mode and annex setters that feed
 * the inherited addParam.
 */
package com.beldebex.api.commands.vdsl;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceOperatingModeCommand extends NDMCommand {
    /**
     * No getConditions override here, unlike the usb commands, so whatever NDMCommand defines
     * applies.
     */
    @Override
    public String[] getVersions() {
        return new String[]{
                "2.00",
                null
        };
    }

    public NDMInterfaceOperatingModeCommand name(final String name) {
        addParam("name", name);
        return this;
    }

    public NDMInterfaceOperatingModeCommand mode(final String mode) {
        addParam("mode", mode);
        return this;
    }

    public NDMInterfaceOperatingModeCommand annex(final String annex) {
        addParam("annex", annex);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface operating-mode";
    }
}

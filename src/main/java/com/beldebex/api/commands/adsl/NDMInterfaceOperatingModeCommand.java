/*
 * Defines the "interface operating-mode" command under the "adsl" condition, from "2.01"; name,
 * mode and annex each record a String parameter and return this.
 */
package com.beldebex.api.commands.adsl;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceOperatingModeCommand extends NDMCommand {
    @Override
    public String[] getConditions() {
        return new String[]{
            "adsl"
        };
    }

    @Override
    public String[] getVersions() {
        return new String[]{
            "2.01",
            null
        };
    }

    public NDMInterfaceOperatingModeCommand() {
    }

    public NDMInterfaceOperatingModeCommand name(String name) {
        addParam("name", name);
        return this;
    }

    public NDMInterfaceOperatingModeCommand mode(String mode) {
        // The mode value passes to addParam as given; its content is not checked here.
        addParam("mode", mode);
        return this;
    }

    public NDMInterfaceOperatingModeCommand annex(String annex) {
        addParam("annex", annex);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface operating-mode";
    }

}

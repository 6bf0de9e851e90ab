/*
 * Builds the "interface speed" command as a fluent object: each setter records one named parameter
 * through the inherited addParam and returns this, so calls chain, while getCommandString gives
 * the fixed command text.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceSpeedCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[] {"2.06.B.1", null};
    }

    public NDMInterfaceSpeedCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceSpeedCommand name(String name) {
        addParam("name", name);
        return this;
    }

    public NDMInterfaceSpeedCommand speed(String speed) {
        addParam("speed", speed);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface speed";
    }
}

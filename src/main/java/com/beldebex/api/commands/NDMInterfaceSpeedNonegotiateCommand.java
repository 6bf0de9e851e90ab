/*
 * Builds "interface speed nonegotiate" with the same chained no, name and speed setters as the
 * plain speed command. It differs only in its command text and in the first version string,
 * "2.08", that getVersions returns.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceSpeedNonegotiateCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[] {"2.08", null};
    }

    public NDMInterfaceSpeedNonegotiateCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceSpeedNonegotiateCommand name(String name) {
        addParam("name", name);
        return this;
    }

    public NDMInterfaceSpeedNonegotiateCommand speed(String speed) {
        addParam("speed", speed);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface speed nonegotiate";
    }
}

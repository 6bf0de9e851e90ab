/*
 * Builds the "kabinet protocol-version" command by chaining setters, each of which adds one named
 * parameter to the inherited parameter set and returns the same instance.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMKabinetProtocolVersionCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        // A new two-element array is built on each call, with "2.00" first and null second.
        return new String[]{"2.00", null};
    }


    /**
     * Представление: no
     * parserName: no
     */
    public NDMKabinetProtocolVersionCommand no() {
        addParam("no", "no");
        return this;
    }

    /**
     * Представление: version
     * parserName: version
     */
    public NDMKabinetProtocolVersionCommand version(String version) {
        addParam("version", version);
        return this;
    }

    @Override
    public String getCommandString() {
        return "kabinet protocol-version";
    }
}

/*
 * Assembles the "interface channel width" command; each setter forwards one value to addParam
 * under its own key and returns this, so a caller can chain name, channel and width in a single
 * expression.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceChannelWidthCommand extends NDMCommand {
    @Override
    public String getCommandString() {
        return "interface channel width";
    }

    @Override
    public String[] getVersions() {
        // Version "2.04" sits in the first slot of a new two-element array whose second slot is
        // null.
        String[] versions = {"2.04", null};
        return versions;
    }

    public NDMInterfaceChannelWidthCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceChannelWidthCommand name(String value) {
        addParam("name", value);
        return this;
    }

    public NDMInterfaceChannelWidthCommand channel(String value) {
        addParam("channel", value);
        return this;
    }

    public NDMInterfaceChannelWidthCommand width(String value) {
        addParam("width", value);
        return this;
    }

}

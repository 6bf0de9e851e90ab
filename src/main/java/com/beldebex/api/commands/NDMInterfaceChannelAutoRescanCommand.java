/*
 * Builds the "interface channel auto-rescan" command; each setter adds one named parameter via the
 * inherited addParam and returns this, so a caller can chain no, name, channel and interval on one
 * instance.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceChannelAutoRescanCommand extends NDMCommand {
    @Override
    public String getCommandString() {
        return "interface channel auto-rescan";
    }

    @Override
    public String[] getVersions() {
        // The first slot holds "2.07" and the second is null; a fresh array is created on each
        // call.
        String[] versions = {"2.07", null};
        return versions;
    }

    public NDMInterfaceChannelAutoRescanCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceChannelAutoRescanCommand name(String value) {
        addParam("name", value);
        return this;
    }

    public NDMInterfaceChannelAutoRescanCommand channel(String value) {
        addParam("channel", value);
        return this;
    }

    /**
     * The interval is passed through as text, with no parsing or range check here.
     */
    public NDMInterfaceChannelAutoRescanCommand interval(String value) {
        addParam("interval", value);
        return this;
    }

}

/*
 * Represents the "interface channel" command, whose fluent setters no, name and channel each
 * record one parameter via addParam and return this.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceChannelCommand extends NDMCommand {
    @Override
    public String getCommandString() {
        return "interface channel";
    }

    @Override
    public String[] getVersions() {
        String[] versions = {"2.00", null};
        return versions;
    }

    public NDMInterfaceChannelCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceChannelCommand name(String value) {
        addParam("name", value);
        return this;
    }

    /**
     * Any String, including null, is forwarded unchanged.
     */
    public NDMInterfaceChannelCommand channel(String value) {
        addParam("channel", value);
        return this;
    }

}

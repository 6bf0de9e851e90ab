/*
 * Defines the "user tag" command; the chained setters no, name and tag each add one parameter
 * through the inherited addParam and return this instance.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMUserTagCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        // The earliest listed version is "2.00", and the second entry is null here.
        return new String[]{
                "2.00",
                null
        };
    }

    public NDMUserTagCommand() {
    }

    public NDMUserTagCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMUserTagCommand name(String name) {
        addParam("name", name);
        return this;
    }

    public NDMUserTagCommand tag(String tag) {
        addParam("tag", tag);
        return this;
    }

    @Override
    public String getCommandString() {
        return "user tag";
    }

}

/*
 * Builds the "interface description" command; setters no, name and description each add one
 * parameter via addParam and return this so they chain.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceDescriptionCommand extends NDMCommand {
    @Override
    public String getCommandString() {
        return "interface description";
    }

    @Override
    public String[] getVersions() {
        String[] versions = {"2.00", null};
        return versions;
    }

    public NDMInterfaceDescriptionCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceDescriptionCommand name(String value) {
        addParam("name", value);
        return this;
    }

    /**
     * The text is forwarded as given, with no trimming or length check here.
     */
    public NDMInterfaceDescriptionCommand description(String value) {
        addParam("description", value);
        return this;
    }

}

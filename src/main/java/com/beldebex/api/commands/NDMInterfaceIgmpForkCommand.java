/*
 * Models the "interface igmp fork" command; its two setters, no and name, record parameters
 * through the inherited addParam and return the same instance.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceIgmpForkCommand extends NDMCommand {
    @Override
    public String getCommandString() {
        return "interface igmp fork";
    }

    @Override
    public String[] getVersions() {
        String[] versions = {"2.00", null};
        return versions;
    }

    public NDMInterfaceIgmpForkCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceIgmpForkCommand name(String value) {
        addParam("name", value);
        return this;
    }

}

/*
 * Builds the "interface ip access-group" command; no, name, acl and direction each forward one
 * parameter to addParam and return this, so one instance collects all of them through chaining.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceIpAccessGroupCommand extends NDMCommand {
    @Override
    public String getCommandString() {
        return "interface ip access-group";
    }

    @Override
    public String[] getVersions() {
        String[] versions = {"2.00", null};
        return versions;
    }

    public NDMInterfaceIpAccessGroupCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceIpAccessGroupCommand name(String value) {
        addParam("name", value);
        return this;
    }

    public NDMInterfaceIpAccessGroupCommand acl(String value) {
        addParam("acl", value);
        return this;
    }

    /**
     * The direction is plain text and is not checked against any set of allowed values here.
     */
    public NDMInterfaceIpAccessGroupCommand direction(String value) {
        addParam("direction", value);
        return this;
    }

}

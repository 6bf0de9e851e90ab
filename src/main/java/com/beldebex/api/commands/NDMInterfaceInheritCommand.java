/*
 * Describes the "interface inherit" command, with chainable no, name and Interface setters that
 * each record one parameter through addParam.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceInheritCommand extends NDMCommand {
    @Override
    public String getCommandString() {
        return "interface inherit";
    }

    @Override
    public String[] getVersions() {
        String[] versions = {"2.00", null};
        return versions;
    }

    public NDMInterfaceInheritCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceInheritCommand name(String value) {
        addParam("name", value);
        return this;
    }

    /**
     * The method cannot be named interface, a reserved word in Java, so it is capitalized while
     * the stored key stays lowercase.
     */
    public NDMInterfaceInheritCommand Interface(String value) {
        addParam("interface", value);
        return this;
    }

}

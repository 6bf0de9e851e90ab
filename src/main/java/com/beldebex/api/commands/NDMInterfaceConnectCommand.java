/*
 * Builds the "interface connect" command; no, name and via are chainable setters that each pass
 * one key and value to the inherited addParam.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceConnectCommand extends NDMCommand {
    @Override
    public String getCommandString() {
        return "interface connect";
    }

    @Override
    public String[] getVersions() {
        String[] versions = {"2.00", null};
        return versions;
    }

    public NDMInterfaceConnectCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceConnectCommand name(String value) {
        addParam("name", value);
        return this;
    }

    /**
     * Passed as a plain String; nothing is validated before addParam.
     */
    public NDMInterfaceConnectCommand via(String value) {
        addParam("via", value);
        return this;
    }

}

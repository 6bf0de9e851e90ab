/*
 * Builds the "interface flowcontrol" command, with chainable no, name and send setters that record
 * parameters via addParam.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceFlowcontrolCommand extends NDMCommand {
    @Override
    public String getCommandString() {
        return "interface flowcontrol";
    }

    @Override
    public String[] getVersions() {
        // First slot "2.08", later than the "2.00" that most sibling commands use.
        String[] versions = {"2.08", null};
        return versions;
    }

    public NDMInterfaceFlowcontrolCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceFlowcontrolCommand name(String value) {
        addParam("name", value);
        return this;
    }

    /**
     * Takes no argument and calls the one-argument addParam with the key "send" only.
     */
    public NDMInterfaceFlowcontrolCommand send() {
        addParam("send");
        return this;
    }

}

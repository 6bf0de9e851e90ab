/*
 * Defines the dyndns profile send-address command, which is available from version 2.03 and takes
 * only a profile name and the no flag.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMDyndnsProfileSendAddressCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[]{
                "2.03",
                null
        };
    }


    /**
     * Adds the key no with the value no, so the command targets the negated form.
     */
    public NDMDyndnsProfileSendAddressCommand no() {
        addParam("no", "no");
        return this;
    }
    /**
     * Stores the profile name and returns this, so no().name("p") records two parameters.
     */
    public NDMDyndnsProfileSendAddressCommand name(String name) {
        addParam("name", name);
        return this;
    }

    @Override
    public String getCommandString() {
        return "dyndns profile send-address";
    }
}

/*
 * Builds the usb-conditioned show access command, whose only setter records a directory parameter
 * through the inherited addParam.
 */
package com.beldebex.api.commands.usb;

import com.beldebex.api.NDM.NDMCommand;

public class NDMShowAccessCommand extends NDMCommand {
    @Override
    public String[] getConditions() {
        return new String[]{
                "usb"
        };
    }

    @Override
    public String[] getVersions() {
        return new String[]{
                "2.00",
                null
        };
    }

    public NDMShowAccessCommand directory(final String directory) {
        addParam("directory", directory);
        return this;
    }

    @Override
    public String getCommandString() {
        // Unlike the access command, this one has no no or recursive setter.
        return "show access";
    }
}

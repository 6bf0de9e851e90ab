/*
 * Builds the usb-conditioned access command: chained setters hand named parameters to the
 * inherited addParam, and getCommandString supplies the fixed command text.
 */
package com.beldebex.api.commands.usb;

import com.beldebex.api.NDM.NDMCommand;

public class NDMAccessCommand extends NDMCommand {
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

    public NDMAccessCommand no() {
        // Passes the literal "no" as both the parameter name and its value.
        addParam("no", "no");
        return this;
    }

    public NDMAccessCommand directory(final String directory) {
        addParam("directory", directory);
        return this;
    }

    public NDMAccessCommand user(final String user) {
        addParam("user", user);
        return this;
    }

    public NDMAccessCommand mode(final String mode) {
        addParam("mode", mode);
        return this;
    }

    public NDMAccessCommand recursive() {
        // Uses the one-argument addParam overload, so recursive is added by name alone, with no
        // value argument.
        addParam("recursive");
        return this;
    }

    @Override
    public String getCommandString() {
        return "access";
    }
}

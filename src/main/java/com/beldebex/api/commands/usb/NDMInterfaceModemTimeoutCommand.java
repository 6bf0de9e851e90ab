/*
 * Builds the usb-conditioned interface modem timeout command from chained name, timeout and no
 * setters that feed the inherited addParam.
 */
package com.beldebex.api.commands.usb;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceModemTimeoutCommand extends NDMCommand {
    @Override
    public String[] getConditions() {
        return new String[]{
                "usb"
        };
    }

    @Override
    public String[] getVersions() {
        // Starts at 2.05, later than the 2.00 that most commands in this package list first.
        return new String[]{
                "2.05",
                null
        };
    }

    public NDMInterfaceModemTimeoutCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceModemTimeoutCommand name(final String name) {
        addParam("name", name);
        return this;
    }

    public NDMInterfaceModemTimeoutCommand timeout(final Integer timeout) {
        // The Integer is handed on boxed, as given, null included.
        addParam("timeout", timeout);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface modem timeout";
    }
}

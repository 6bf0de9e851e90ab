/*
 * Builds the usb-conditioned interface modem connect command; each setter records one named
 * parameter through the inherited addParam and returns this so calls chain.
 */
package com.beldebex.api.commands.usb;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceModemConnectCommand extends NDMCommand {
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

    public NDMInterfaceModemConnectCommand no() {
        // Name and value are both the literal "no", the same pattern each no setter in this
        // package uses.
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceModemConnectCommand name(final String name) {
        addParam("name", name);
        return this;
    }

    public NDMInterfaceModemConnectCommand phone(final String phone) {
        addParam("phone", phone);
        return this;
    }

    public NDMInterfaceModemConnectCommand string(final String string) {
        // Values pass through unchanged; no setter here checks for null or empty strings.
        addParam("string", string);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface modem connect";
    }
}

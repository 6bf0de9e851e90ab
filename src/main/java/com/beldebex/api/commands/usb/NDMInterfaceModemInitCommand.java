/*
 * Builds the usb-conditioned interface modem init command, collecting name, index, string and no
 * parameters through the inherited addParam.
 */
package com.beldebex.api.commands.usb;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceModemInitCommand extends NDMCommand {
    @Override
    public String[] getConditions() {
        return new String[]{
                "usb"
        };
    }

    @Override
    public String[] getVersions() {
        // Lists 2.00 first and null second, as most commands here do.
        return new String[]{
                "2.00",
                null
        };
    }

    public NDMInterfaceModemInitCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceModemInitCommand name(final String name) {
        addParam("name", name);
        return this;
    }

    /**
     * Takes a boxed Integer, so a null index reaches addParam as null rather than failing at an
     * unboxing step.
     */
    public NDMInterfaceModemInitCommand index(final Integer index) {
        addParam("index", index);
        return this;
    }

    public NDMInterfaceModemInitCommand string(final String string) {
        addParam("string", string);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface modem init";
    }
}

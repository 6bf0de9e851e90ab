/*
 * Builds the interface vdsl profile command; name, profile and no setters each record one
 * parameter via the inherited addParam and return this.
 */
package com.beldebex.api.commands.vdsl;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceVdslProfileCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{
                "2.00",
                null
        };
    }

    public NDMInterfaceVdslProfileCommand name(final String name) {
        addParam("name", name);
        return this;
    }

    public NDMInterfaceVdslProfileCommand profile(final String profile) {
        addParam("profile", profile);
        return this;
    }

    public NDMInterfaceVdslProfileCommand no() {
        // As in the usb commands, the literal "no" serves as both name and value.
        addParam("no", "no");
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface vdsl profile";
    }
}

/*
 * Builds the usb-conditioned system mount command; filesystem and no setters pass named parameters
 * to the inherited addParam and return this for chaining.
 */
package com.beldebex.api.commands.usb;

import com.beldebex.api.NDM.NDMCommand;

public class NDMSystemMountCommand extends NDMCommand {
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

    public NDMSystemMountCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMSystemMountCommand filesystem(final String filesystem) {
        // The filesystem string is passed on as given; nothing here checks it.
        addParam("filesystem", filesystem);
        return this;
    }

    @Override
    public String getCommandString() {
        return "system mount";
    }
}

/*
 * Describes the usb-conditioned show usb command, which takes no parameters: it only overrides
 * conditions, versions and command text.
 */
package com.beldebex.api.commands.usb;

import com.beldebex.api.NDM.NDMCommand;

public class NDMShowUsbCommand extends NDMCommand {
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

    @Override
    public String getCommandString() {
        return "show usb";
    }
}

/*
 * Describes the parameterless show vdsl psd command, conditioned on vdsl rather than usb.
 */
package com.beldebex.api.commands.vdsl;

import com.beldebex.api.NDM.NDMCommand;

public class NDMShowVdslPsdCommand extends NDMCommand {
    @Override
    public String[] getConditions() {
        // Among the vdsl commands here only this one and show vdsl status override getConditions.
        return new String[]{
                "vdsl"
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
        return "show vdsl psd";
    }
}

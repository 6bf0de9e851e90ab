/*
 * Describes the parameterless show vdsl status command, with the same vdsl condition and versions
 * 2.00 and null as show vdsl psd.
 */
package com.beldebex.api.commands.vdsl;

import com.beldebex.api.NDM.NDMCommand;

public class NDMShowVdslStatusCommand extends NDMCommand {
    @Override
    public String[] getConditions() {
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
        return "show vdsl status";
    }
}

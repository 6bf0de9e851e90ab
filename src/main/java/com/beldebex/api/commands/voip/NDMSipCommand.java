/*
 * Describes the bare "sip" command with condition "voip"; unlike the voip commands, whose versions
 * begin at "2.04", its version array begins at "2.00" and ends with null.
 */
package com.beldebex.api.commands.voip;

import com.beldebex.api.NDM.NDMCommand;

public class NDMSipCommand extends NDMCommand {
    @Override
    public String[] getConditions() {
        return new String[] {
            "voip"
        };
    }

    @Override
    public String[] getVersions() {
        return new String[] {
            "2.00",
            null
        };
    }

    @Override
    public String getCommandString() {
        return "sip";
    }
}

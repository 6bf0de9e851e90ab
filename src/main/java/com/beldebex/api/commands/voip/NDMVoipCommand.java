/*
 * Describes the bare "voip" command, with condition "voip" and a version array whose first entry
 * is "2.04"; it has no parameters.
 */
package com.beldebex.api.commands.voip;

import com.beldebex.api.NDM.NDMCommand;

public class NDMVoipCommand extends NDMCommand {
    @Override
    public String[] getConditions() {
        return new String[] {
            "voip"
        };
    }

    @Override
    public String[] getVersions() {
        return new String[] {
            "2.04",
            null
        };
    }

    @Override
    public String getCommandString() {
        return "voip";
    }
}

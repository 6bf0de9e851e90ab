/*
 * Describes the "show voip" command for the NDMCommand base: it supplies the command text, the
 * single condition "voip" and a two-entry version array starting at "2.04", and offers no
 * parameter setters.
 */
package com.beldebex.api.commands.voip;

import com.beldebex.api.NDM.NDMCommand;

public class NDMShowVoipCommand extends NDMCommand {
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
        return "show voip";
    }
}

/*
 * Supplies the parameterless "show dlna" command, gated on the "dlna" condition, with the versions
 * "2.00" and null.
 */
package com.beldebex.api.commands.dlna;

import com.beldebex.api.NDM.NDMCommand;

public class NDMShowDlnaCommand extends NDMCommand {
    @Override
    public String[] getConditions() {
        return new String[]{"dlna"};
    }

    @Override
    public String[] getVersions() {
        return new String[]{"2.00", null};
    }

    @Override
    public String getCommandString() {
        return "show dlna";
    }
}

/*
 * Supplies the bare "dlna" command, gated on the "dlna" condition, with the versions "2.00" and
 * null and no parameters.
 */
package com.beldebex.api.commands.dlna;

import com.beldebex.api.NDM.NDMCommand;

public class NDMDlnaCommand extends NDMCommand {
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
        return "dlna";
    }
}

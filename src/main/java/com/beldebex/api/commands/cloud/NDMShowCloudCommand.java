/*
 * Supplies the parameterless "show cloud" command, gated on the "cloud" condition, with the
 * versions "2.05" and null.
 */
package com.beldebex.api.commands.cloud;

import com.beldebex.api.NDM.NDMCommand;

public class NDMShowCloudCommand extends NDMCommand {
    @Override
    public String[] getConditions() {
        return new String[]{"cloud"};
    }

    @Override
    public String[] getVersions() {
        return new String[]{"2.05", null};
    }

    @Override
    public String getCommandString() {
        return "show cloud";
    }
}

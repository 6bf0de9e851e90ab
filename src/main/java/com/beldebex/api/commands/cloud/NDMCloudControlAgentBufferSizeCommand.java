/*
 * Supplies the NDMCommand base with the parameterless "cloud control agent buffer-size" command,
 * the "cloud" condition, and the versions "2.12.A.3.0" and null.
 */
package com.beldebex.api.commands.cloud;

import com.beldebex.api.NDM.NDMCommand;

public class NDMCloudControlAgentBufferSizeCommand extends NDMCommand {
    @Override
    public String[] getConditions() {
        return new String[]{"cloud"};
    }

    @Override
    public String[] getVersions() {
        return new String[]{"2.12.A.3.0", null};
    }

    @Override
    public String getCommandString() {
        return "cloud control agent buffer-size";
    }
}

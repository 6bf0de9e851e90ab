/*
 * Builds the "show cloud control client" command under the "cloud" condition, with the versions
 * "2.05" and null. The chained id() adds an "id" parameter and returns this; without that call the
 * command has no parameters.
 */
package com.beldebex.api.commands.cloud;

import com.beldebex.api.NDM.NDMCommand;

public class NDMShowCloudControlClientCommand extends NDMCommand {
    @Override
    public String[] getConditions() {
        return new String[]{"cloud"};
    }

    @Override
    public String[] getVersions() {
        return new String[]{"2.05", null};
    }

    public NDMShowCloudControlClientCommand id(String id) {
        addParam("id", id);
        return this;
    }

    @Override
    public String getCommandString() {
        return "show cloud control client";
    }
}

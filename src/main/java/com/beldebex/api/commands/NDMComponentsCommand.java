/*
 * Builds the bare "components" command, which takes no parameters and reports the version pair
 * "2.00" and null.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMComponentsCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[]{"2.00", null};
    }

    @Override
    public String getCommandString() {
        return "components";
    }

}

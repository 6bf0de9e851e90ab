/*
 * Builds the "components install" command; component adds the given name under the key "component"
 * and returns this so it chains, and no check on the name is made here.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMComponentsInstallCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[]{"2.00", null};
    }

    //////////////////////////////
    // Аргументы
    //////////////////////////////

    public NDMComponentsInstallCommand component(String component) {
        addParam("component", component);
        return this;
    }

    @Override
    public String getCommandString() {
        return "components install";
    }

}

/*
 * Builds the "components list" command, whose single argument method, sandbox, stores its value
 * under the key "sandbox" via the inherited addParam and then returns this for chaining.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMComponentsListCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[]{"2.00", null};
    }

    //////////////////////////////
    // Аргументы
    //////////////////////////////

    public NDMComponentsListCommand sandbox(String sandbox) {
        addParam("sandbox", sandbox);
        return this;
    }

    @Override
    public String getCommandString() {
        return "components list";
    }

}

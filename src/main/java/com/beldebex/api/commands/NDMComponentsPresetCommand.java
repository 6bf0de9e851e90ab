/*
 * Builds the "components preset" command; preset records the given text under the key "preset"
 * through addParam and returns this, so the command is assembled in one chained call.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMComponentsPresetCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[]{"2.00", null};
    }

    //////////////////////////////
    // Аргументы
    //////////////////////////////

    public NDMComponentsPresetCommand preset(String preset) {
        addParam("preset", preset);
        return this;
    }

    @Override
    public String getCommandString() {
        return "components preset";
    }

}

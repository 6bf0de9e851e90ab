/*
 * Builds the parameterless "components preview" command, whose version pair starts with "2.06"
 * rather than "2.00".
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMComponentsPreviewCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[]{"2.06", null};
    }

    @Override
    public String getCommandString() {
        return "components preview";
    }

}

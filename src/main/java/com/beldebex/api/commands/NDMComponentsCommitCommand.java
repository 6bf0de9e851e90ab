/*
 * Builds the "components commit" command; reason stores its free-text argument under the key
 * "reason" and returns this, so the command can be built in one chained call.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMComponentsCommitCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[]{"2.00", null};
    }

    //////////////////////////////
    // Аргументы
    //////////////////////////////

    public NDMComponentsCommitCommand reason(String reason) {
        addParam("reason", reason);
        return this;
    }

    @Override
    public String getCommandString() {
        return "components commit";
    }

}

/*
 * Supplies the parameterless "show cifs" command under the "cifs" condition, from "2.00"; it has
 * no setters, so only the condition, versions and command text are given.
 */
package com.beldebex.api.commands.cifs;

import com.beldebex.api.NDM.NDMCommand;

public class NDMShowCifsCommand extends NDMCommand {
    @Override
    public String[] getConditions() {
        return new String[]{
                "cifs"
        };
    }

    @Override
    public String[] getVersions() {
        return new String[]{
                "2.00",
                null
        };
    }

    public NDMShowCifsCommand() {
    }

    @Override
    public String getCommandString() {
        return "show cifs";
    }

}

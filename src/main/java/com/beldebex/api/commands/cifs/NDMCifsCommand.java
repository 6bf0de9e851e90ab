/*
 * Supplies the bare "cifs" command under the "cifs" condition, from "2.00", with no setters, so
 * only its condition, versions and text are given.
 */
package com.beldebex.api.commands.cifs;

import com.beldebex.api.NDM.NDMCommand;

public class NDMCifsCommand extends NDMCommand {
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

    public NDMCifsCommand() {
    }

    @Override
    public String getCommandString() {
        return "cifs";
    }

}

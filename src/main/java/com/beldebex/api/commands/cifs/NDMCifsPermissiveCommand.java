/*
 * Defines the "cifs permissive" command under the "cifs" condition, from "2.00", with one chained
 * setter, no, which records "no" as name and value.
 */
package com.beldebex.api.commands.cifs;

import com.beldebex.api.NDM.NDMCommand;

public class NDMCifsPermissiveCommand extends NDMCommand {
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

    public NDMCifsPermissiveCommand no() {
        addParam("no", "no");
        return this;
    }

    @Override
    public String getCommandString() {
        return "cifs permissive";
    }

}

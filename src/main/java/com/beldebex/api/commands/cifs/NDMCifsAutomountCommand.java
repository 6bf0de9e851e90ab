/*
 * Defines the "cifs automount" command under the "cifs" condition, from "2.00"; no is the only
 * setter and adds the parameter "no" with value "no".
 */
package com.beldebex.api.commands.cifs;

import com.beldebex.api.NDM.NDMCommand;

public class NDMCifsAutomountCommand extends NDMCommand {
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

    public NDMCifsAutomountCommand no() {
        addParam("no", "no");
        return this;
    }

    @Override
    public String getCommandString() {
        return "cifs automount";
    }

}

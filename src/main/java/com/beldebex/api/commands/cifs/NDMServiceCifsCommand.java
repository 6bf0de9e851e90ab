/*
 * Defines the "service cifs" command under the "cifs" condition, from "2.00"; its one setter, no,
 * records "no" as both parameter name and value and returns this.
 */
package com.beldebex.api.commands.cifs;

import com.beldebex.api.NDM.NDMCommand;

public class NDMServiceCifsCommand extends NDMCommand {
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

    public NDMServiceCifsCommand no() {
        addParam("no", "no");
        return this;
    }

    @Override
    public String getCommandString() {
        return "service cifs";
    }

}

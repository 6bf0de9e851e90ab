/*
 * Describes the "show voip param" command, with condition "voip" and version array "2.04" then
 * null. The optional name() setter stores its argument under key "name" and returns this same
 * instance, so it can be chained before the command is used.
 */
package com.beldebex.api.commands.voip;

import com.beldebex.api.NDM.NDMCommand;

public class NDMShowVoipParamCommand extends NDMCommand {
    @Override
    public String[] getConditions() {
        return new String[] {
            "voip"
        };
    }

    @Override
    public String[] getVersions() {
        return new String[] {
            "2.04",
            null
        };
    }
    
    public NDMShowVoipParamCommand name(String name) {
        this.addParam("name", name);
        return this;
    }

    @Override
    public String getCommandString() {
        return "show voip param";
    }
}

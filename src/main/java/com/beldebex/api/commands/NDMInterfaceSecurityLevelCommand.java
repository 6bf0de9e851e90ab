/*
 * Builds the "interface security-level" command, whose only setter is name(); getCommandString
 * supplies the fixed command text.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceSecurityLevelCommand extends NDMCommand {

    public NDMInterfaceSecurityLevelCommand name(String name){
        addParam("name", name);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface security-level";
    }

    public String[] getVersions() {
        return new String[]{"2.00", null};
    }

}

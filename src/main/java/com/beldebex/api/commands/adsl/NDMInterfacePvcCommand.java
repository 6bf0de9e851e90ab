/*
 * Defines the "interface pvc" command under the "adsl" condition, from "2.00"; name takes a String
 * and vpi and vci take Integer values, each passed to addParam.
 */
package com.beldebex.api.commands.adsl;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfacePvcCommand extends NDMCommand {
    @Override
    public String[] getConditions() {
        return new String[]{
            "adsl"
        };
    }

    @Override
    public String[] getVersions() {
        return new String[]{
            "2.00",
            null
        };
    }

    public NDMInterfacePvcCommand() {
    }

    public NDMInterfacePvcCommand name(String name) {
        addParam("name", name);
        return this;
    }

    public NDMInterfacePvcCommand vpi(Integer vpi) {
        // The boxed Integer lets null reach addParam, and no range check is made here.
        addParam("vpi", vpi);
        return this;
    }

    public NDMInterfacePvcCommand vci(Integer vci) {
        addParam("vci", vci);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface pvc";
    }

}

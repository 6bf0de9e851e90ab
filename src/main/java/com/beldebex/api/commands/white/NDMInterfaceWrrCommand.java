/*
 * Describes the "interface wrr" command: no() and name() add parameters through addParam and
 * return this so calls can be chained, while getConditions and getVersions report the condition
 * and version values declared for it.
 */
package com.beldebex.api.commands.white;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceWrrCommand extends NDMCommand {
    @Override
    public String[] getConditions() {
        return new String[]{"white"};
    }

    @Override
    public String[] getVersions() {
        return new String[]{"2.00", null};
    }

    public NDMInterfaceWrrCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceWrrCommand name(String name) {
        addParam("name", name);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface wrr";
    }
}

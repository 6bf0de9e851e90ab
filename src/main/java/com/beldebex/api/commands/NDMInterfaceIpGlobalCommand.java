/*
 * Builds the "interface ip global" command from chained setters for the no flag, interface name
 * and priority, each passing one key and value to addParam and returning this.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceIpGlobalCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.00", null};
    }

    public NDMInterfaceIpGlobalCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceIpGlobalCommand name(String name) {
        addParam("name", name);
        return this;
    }

    /**
     * Priority is a boxed Integer, so null can be passed.
     */
    public NDMInterfaceIpGlobalCommand priority(Integer priority) {
        addParam("priority", priority);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface ip global";
    }
}

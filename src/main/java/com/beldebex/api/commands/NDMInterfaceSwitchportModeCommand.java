/*
 * Builds "interface switchport mode": chained setters store the no flag, interface name and mode
 * text through addParam. getCommandString supplies the command text.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceSwitchportModeCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[] {"2.06", null};
    }

    public NDMInterfaceSwitchportModeCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceSwitchportModeCommand name(String name) {
        addParam("name", name);
        return this;
    }

    public NDMInterfaceSwitchportModeCommand mode(String mode) {
        addParam("mode", mode);
        return this;
    }

    public NDMInterfaceSwitchportModeCommand q_in_q() {
        // Java method names cannot hold a hyphen, so q_in_q stores the key "q-in-q" with the
        // one-argument addParam.
        addParam("q-in-q");
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface switchport mode";
    }
}

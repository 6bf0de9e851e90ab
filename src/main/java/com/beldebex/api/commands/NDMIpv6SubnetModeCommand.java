/*
 * Builds the "ipv6 subnet mode" command from name and mode Strings and the no() flag, each added
 * through the inherited addParam with this returned.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMIpv6SubnetModeCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[] {"2.00", null};
    }

    public NDMIpv6SubnetModeCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMIpv6SubnetModeCommand name(String value){
        addParam("name", value);
        return this;
    }

    /**
     * The mode is passed as a free String; this class limits it to no set of values.
     */
    public NDMIpv6SubnetModeCommand mode(String value){
        addParam("mode", value);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ipv6 subnet mode";
    }
}

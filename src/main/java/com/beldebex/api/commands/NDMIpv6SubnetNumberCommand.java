/*
 * Builds the "ipv6 subnet number" command from a name String and an Integer under the key "n";
 * unlike its siblings it has no no() setter.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMIpv6SubnetNumberCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[] {"2.00", null};
    }

    public NDMIpv6SubnetNumberCommand name(String value){
        addParam("name", value);
        return this;
    }

    public NDMIpv6SubnetNumberCommand n(Integer value){
        addParam("n", value);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ipv6 subnet number";
    }
}

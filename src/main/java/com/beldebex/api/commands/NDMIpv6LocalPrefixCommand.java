/*
 * Builds the "ipv6 local-prefix" command from a prefix String, the Default flag and the no() flag,
 * each added through the inherited addParam.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMIpv6LocalPrefixCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[] {"2.00", null};
    }

    public NDMIpv6LocalPrefixCommand no() {
        addParam("no", "no");
        return this;
    }

    /**
     * Capitalised because default is a Java keyword; sends the bare word "default".
     */
    public NDMIpv6LocalPrefixCommand Default() {
        addParam("default");
        return this;
    }

    public NDMIpv6LocalPrefixCommand prefix(String value){
        addParam("prefix", value);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ipv6 local-prefix";
    }
}

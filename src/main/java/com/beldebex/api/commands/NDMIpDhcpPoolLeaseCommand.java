/*
 * Builds "ip dhcp pool lease". Each chained setter hands a key and a value to the inherited
 * addParam and returns this.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMIpDhcpPoolLeaseCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.00", null};
    }

    public NDMIpDhcpPoolLeaseCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMIpDhcpPoolLeaseCommand name(String value) {
        addParam("name", value);
        return this;
    }

    /**
     * Unlike the String setters, lease takes an Integer, which may be null, and passes it
     * unchanged to addParam under the key "lease".
     */
    public NDMIpDhcpPoolLeaseCommand lease(Integer value) {
        addParam("lease", value);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ip dhcp pool lease";
    }
}

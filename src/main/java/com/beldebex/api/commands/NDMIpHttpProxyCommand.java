/*
 * Builds "ip http proxy". Chained no and name setters forward a key and value to addParam and
 * return this. getVersions begins at "2.08".
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMIpHttpProxyCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.08", null};
    }

    public NDMIpHttpProxyCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMIpHttpProxyCommand name(String value) {
        addParam("name", value);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ip http proxy";
    }
}

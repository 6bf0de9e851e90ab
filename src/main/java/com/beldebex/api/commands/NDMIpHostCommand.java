/*
 * Builds "ip host". Chained setters pass the keys "no", "domain" and "address" with their values
 * to addParam.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMIpHostCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.00", null};
    }

    public NDMIpHostCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMIpHostCommand domain(String value) {
        addParam("domain", value);
        return this;
    }

    /**
     * domain and address are independent calls, so a caller may set either one, both, or neither.
     */
    public NDMIpHostCommand address(String value) {
        addParam("address", value);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ip host";
    }
}

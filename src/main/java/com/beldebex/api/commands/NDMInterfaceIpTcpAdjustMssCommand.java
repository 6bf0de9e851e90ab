/*
 * Builds the "interface ip tcp adjust-mss" command through chained setters that each call addParam
 * and return this.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceIpTcpAdjustMssCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.00", null};
    }

    public NDMInterfaceIpTcpAdjustMssCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceIpTcpAdjustMssCommand name(String name) {
        addParam("name", name);
        return this;
    }

    /**
     * Adds the key "pmtu" alone with no value, whereas mss() supplies an explicit Integer size
     * under the key "mss".
     */
    public NDMInterfaceIpTcpAdjustMssCommand pmtu() {
        addParam("pmtu");
        return this;
    }

    public NDMInterfaceIpTcpAdjustMssCommand mss(Integer mss) {
        addParam("mss", mss);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface ip tcp adjust-mss";
    }
}

/*
 * Builds the "interface lcp acfc" command from chained setters for the no flag, interface name and
 * cid, each returning this.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceLcpAcfcCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.03", null};
    }

    public NDMInterfaceLcpAcfcCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceLcpAcfcCommand name(String name) {
        addParam("name", name);
        return this;
    }

    /**
     * Passes only the key "cid", with no value, like the cid() of the ipcp vj command.
     */
    public NDMInterfaceLcpAcfcCommand cid() {
        addParam("cid");
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface lcp acfc";
    }
}

/*
 * Builds the "ip http proxy domain ndns" command with the same name, domain and no setters as the
 * plain domain command; only the command string differs.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMIpHttpProxyDomainNdnsCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[] {"2.08", null};
    }

    /**
     * Uses the two-argument addParam, with "no" as both key and value.
     */
    public NDMIpHttpProxyDomainNdnsCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMIpHttpProxyDomainNdnsCommand name(String value){
        addParam("name", value);
        return this;
    }

    public NDMIpHttpProxyDomainNdnsCommand domain(String value){
        addParam("domain", value);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ip http proxy domain ndns";
    }
}

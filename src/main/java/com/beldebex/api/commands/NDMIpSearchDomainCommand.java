/*
 * Builds the "ip search-domain" command from a domain value and an optional no() flag, each passed
 * to the inherited addParam with this returned for chaining.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMIpSearchDomainCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[] {"2.00", null};
    }

    public NDMIpSearchDomainCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMIpSearchDomainCommand domain(String value){
        addParam("domain", value);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ip search-domain";
    }
}

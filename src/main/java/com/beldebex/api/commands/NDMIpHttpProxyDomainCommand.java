/*
 * Builds the "ip http proxy domain" command. Each setter hands one key and value to the inherited
 * addParam and returns this, so calls can chain in one expression.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMIpHttpProxyDomainCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[] {"2.08", null};
    }

    public NDMIpHttpProxyDomainCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMIpHttpProxyDomainCommand name(String value){
        addParam("name", value);
        return this;
    }

    /**
     * Calling this twice calls addParam twice with the same key.
     */
    public NDMIpHttpProxyDomainCommand domain(String value){
        addParam("domain", value);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ip http proxy domain";
    }
}

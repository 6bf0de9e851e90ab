/*
 * Builds the "ip http proxy upstream" command. The String setters and the Integer port setter each
 * pass one key and value to the inherited addParam and return this for chaining.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMIpHttpProxyUpstreamCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[] {"2.08", null};
    }

    public NDMIpHttpProxyUpstreamCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMIpHttpProxyUpstreamCommand name(String value){
        addParam("name", value);
        return this;
    }

    /**
     * The Java name uses an underscore because a hyphen cannot appear in an identifier; the key
     * sent is "address-type".
     */
    public NDMIpHttpProxyUpstreamCommand address_type(String value){
        addParam("address-type", value);
        return this;
    }

    public NDMIpHttpProxyUpstreamCommand port(Integer value){
        addParam("port", value);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ip http proxy upstream";
    }
}

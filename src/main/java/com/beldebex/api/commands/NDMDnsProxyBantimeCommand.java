/*
 * Defines the dns-proxy bantime command. The builder methods record named parameters through the
 * inherited addParam, and getCommandString supplies the fixed command text.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMDnsProxyBantimeCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[]{
                "2.04",
                null
        };
    }


    public NDMDnsProxyBantimeCommand no() {
        addParam("no", "no");
        return this;
    }
    /**
     * Stores the Integer under the key bantime and returns this, so calls can be chained.
     */
    public NDMDnsProxyBantimeCommand bantime(Integer bantime) {
        addParam("bantime", bantime);
        return this;
    }

    @Override
    public String getCommandString() {
        return "dns-proxy bantime";
    }
}

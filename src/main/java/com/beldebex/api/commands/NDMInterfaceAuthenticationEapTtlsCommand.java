/*
 * Defines the interface authentication eap-ttls command, built from an interface name and an
 * optional no flag.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceAuthenticationEapTtlsCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[]{
                "2.00",
                null
        };
    }


    /**
     * Adds the key no with the value no; it can be chained before or after name().
     */
    public NDMInterfaceAuthenticationEapTtlsCommand no() {
        addParam("no", "no");
        return this;
    }
    /**
     * Stores the interface name under the key name and returns this.
     */
    public NDMInterfaceAuthenticationEapTtlsCommand name(String name) {
        addParam("name", name);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface authentication eap-ttls";
    }
}

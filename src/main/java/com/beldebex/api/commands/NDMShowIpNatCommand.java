/*
 * Defines the "show ip nat" command on NDMCommand, with version pair "2.00" and null.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMShowIpNatCommand extends NDMCommand {

    public String[] getVersions() {
        return new String[] {"2.00", null };
    }

    public String getCommandString() {
        return "show ip nat";
    }

    /**
     * Adds "tcp" as a bare flag with one-argument addParam and returns this so calls can chain.
     */
    public NDMShowIpNatCommand tcp () {
         addParam("tcp");
         return this;
    }
}

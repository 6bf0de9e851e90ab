/*
 * Defines the "show ip route" command on NDMCommand, with version pair "2.00" and null and two
 * optional string parameters.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMShowIpRouteCommand extends NDMCommand {

    public String[] getVersions() {
        return new String[] {"2.00", null };
    }

    public String getCommandString() {
        return "show ip route";
    }

    /**
     * Each setter stores its argument unchanged under a key equal to its own name, then returns
     * this so calls can chain.
     */
    public NDMShowIpRouteCommand direction (String direction) {
         addParam("direction", direction);
         return this;
    }

    public NDMShowIpRouteCommand criteria (String criteria) {
         addParam("criteria", criteria);
         return this;
    }
}

/*
 * Defines the "snmp community" command on NDMCommand, with version pair "2.08" and null.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMSnmpCommunityCommand extends NDMCommand {

    public String[] getVersions() {
        return new String[] {"2.08", null };
    }

    public String getCommandString() {
        return "snmp community";
    }

    /**
     * Stores "no" as both key and value with two-argument addParam, then returns this.
     */
    public NDMSnmpCommunityCommand no () {
         addParam("no", "no");
         return this;
    }

    /**
     * Stores community under the key "community".
     */
    public NDMSnmpCommunityCommand community (String community) {
         addParam("community", community);
         return this;
    }
}

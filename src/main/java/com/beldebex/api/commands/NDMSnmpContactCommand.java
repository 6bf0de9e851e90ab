/*
 * Defines the "snmp contact" command on NDMCommand, with version pair "2.08" and null.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMSnmpContactCommand extends NDMCommand {

    public String[] getVersions() {
        return new String[] {"2.08", null };
    }

    public String getCommandString() {
        return "snmp contact";
    }

    /**
     * Stores "no" as both key and value with two-argument addParam, then returns this.
     */
    public NDMSnmpContactCommand no () {
         addParam("no", "no");
         return this;
    }

    /**
     * Stores contact under the key "contact".
     */
    public NDMSnmpContactCommand contact (String contact) {
         addParam("contact", contact);
         return this;
    }
}

/*
 * Defines the dyndns profile domain command. A profile name and a domain string are each recorded
 * as a separate keyed parameter.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMDyndnsProfileDomainCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[]{
                "2.00",
                null
        };
    }


    public NDMDyndnsProfileDomainCommand no() {
        addParam("no", "no");
        return this;
    }
    /**
     * The name key picks which profile the domain applies to; it is set on its own, separate from
     * domain().
     */
    public NDMDyndnsProfileDomainCommand name(String name) {
        addParam("name", name);
        return this;
    }
    /**
     * Adds the domain under the key domain and returns this, so name("p").domain("d") builds both
     * parameters.
     */
    public NDMDyndnsProfileDomainCommand domain(String domain) {
        addParam("domain", domain);
        return this;
    }

    @Override
    public String getCommandString() {
        return "dyndns profile domain";
    }
}

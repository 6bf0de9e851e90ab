/*
 * Defines the interface authentication identity command. The interface name and the identity
 * string are each recorded under their own key through the inherited addParam.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceAuthenticationIdentityCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[]{
                "2.00",
                null
        };
    }


    /**
     * Adds the key no with the value no and returns this for chaining.
     */
    public NDMInterfaceAuthenticationIdentityCommand no() {
        addParam("no", "no");
        return this;
    }
    /**
     * The name key picks the interface; it is stored separately from the identity.
     */
    public NDMInterfaceAuthenticationIdentityCommand name(String name) {
        addParam("name", name);
        return this;
    }
    /**
     * Stores the identity string as given and returns this, so name("i").identity("u") records two
     * parameters.
     */
    public NDMInterfaceAuthenticationIdentityCommand identity(String identity) {
        addParam("identity", identity);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface authentication identity";
    }
}

/*
 * Defines the interface authentication wpa-psk command. An interface name and a psk string are
 * each stored under their own key through the inherited addParam.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceAuthenticationWpaPskCommand extends NDMCommand {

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
    public NDMInterfaceAuthenticationWpaPskCommand no() {
        addParam("no", "no");
        return this;
    }
    /**
     * The name key picks the interface; it is separate from the psk value.
     */
    public NDMInterfaceAuthenticationWpaPskCommand name(String name) {
        addParam("name", name);
        return this;
    }
    /**
     * Stores the psk string unchanged under the key psk, so name("i").psk("k") records two
     * parameters.
     */
    public NDMInterfaceAuthenticationWpaPskCommand psk(String psk) {
        addParam("psk", psk);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface authentication wpa-psk";
    }
}

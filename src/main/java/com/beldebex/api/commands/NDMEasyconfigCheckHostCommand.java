/*
 * Defines the easyconfig check host command. It takes an address string and an optional no flag.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMEasyconfigCheckHostCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[]{
                "2.00",
                null
        };
    }


    public NDMEasyconfigCheckHostCommand no() {
        addParam("no", "no");
        return this;
    }
    /**
     * Stores the address string under the key address with no format check and returns this, so
     * no().address("a") records both parameters.
     */
    public NDMEasyconfigCheckHostCommand address(String address) {
        addParam("address", address);
        return this;
    }

    @Override
    public String getCommandString() {
        return "easyconfig check host";
    }
}

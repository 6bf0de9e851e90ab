/*
 * Supplies the parameterless "yandexdns check-availability" command.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMYandexdnsCheckAvailabilityCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        // Listed from "2.04", later than the "2.01" used by the other yandexdns commands in this
        // set.
        return new String[]{
            "2.04",
            null
        };
    }

    public NDMYandexdnsCheckAvailabilityCommand() {
    }

    @Override
    public String getCommandString() {
        return "yandexdns check-availability";
    }

}

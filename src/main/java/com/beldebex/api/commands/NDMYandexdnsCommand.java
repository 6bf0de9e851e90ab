/*
 * Supplies the bare "yandexdns" command with no parameters, listed from "2.01" like the assign and
 * enable commands.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMYandexdnsCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{
            "2.01",
            null
        };
    }

    public NDMYandexdnsCommand() {
    }

    @Override
    public String getCommandString() {
        return "yandexdns";
    }

}

/*
 * Defines the "yandexdns enable" command, listed from "2.01", whose only setter is no.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMYandexdnsEnableCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{
            "2.01",
            null
        };
    }

    public NDMYandexdnsEnableCommand() {
    }

    public NDMYandexdnsEnableCommand no() {
        // Records the name "no" with the same string as its value.
        addParam("no", "no");
        return this;
    }

    @Override
    public String getCommandString() {
        return "yandexdns enable";
    }

}

/*
 * Defines the "yandexdns assign" command, listed from version "2.01"; no, host and type each
 * record one parameter through addParam and return this, so a call such as new
 * NDMYandexdnsAssignCommand().host(h).type(t) chains.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMYandexdnsAssignCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{
            "2.01",
            null
        };
    }

    public NDMYandexdnsAssignCommand() {
    }

    public NDMYandexdnsAssignCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMYandexdnsAssignCommand host(String host) {
        addParam("host", host);
        return this;
    }

    public NDMYandexdnsAssignCommand type(String type) {
        addParam("type", type);
        return this;
    }

    @Override
    public String getCommandString() {
        return "yandexdns assign";
    }

}

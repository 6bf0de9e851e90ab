/*
 * Builds the "ntp server" command from a host string and an optional "no" flag, each added by a
 * setter that returns this for chaining.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMNtpServerCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.00", null};
    }


    /**
     * Представление: no
     * parserName: no
     */
    public NDMNtpServerCommand no() {
        addParam("no", "no");
        return this;
    }

    /**
     * Представление: host
     * parserName: host
     */
    public NDMNtpServerCommand host(String host) {
        // The host is forwarded as given, with no parsing.
        addParam("host", host);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ntp server";
    }
}

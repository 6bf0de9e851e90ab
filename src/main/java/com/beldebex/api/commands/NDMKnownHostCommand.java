/*
 * Builds the "known host" command from up to three parameters, no, name and mac. Each is added by
 * a setter that returns this, so the calls can be chained before the command string is read.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMKnownHostCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.00", null};
    }


    /**
     * Представление: no
     * parserName: no
     */
    public NDMKnownHostCommand no() {
        addParam("no", "no");
        return this;
    }

    /**
     * Представление: name
     * parserName: name
     */
    public NDMKnownHostCommand name(String name) {
        addParam("name", name);
        return this;
    }

    /**
     * Представление: mac
     * parserName: mac
     */
    public NDMKnownHostCommand mac(String mac) {
        // The MAC string goes through as given, and this method does no format check.
        addParam("mac", mac);
        return this;
    }

    @Override
    public String getCommandString() {
        return "known host";
    }
}

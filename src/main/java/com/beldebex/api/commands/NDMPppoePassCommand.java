/*
 * Builds the "pppoe pass" command from a from value, a to value and an optional "no" flag, each
 * added by a chainable setter.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMPppoePassCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.00", null};
    }


    /**
     * Представление: no
     * parserName: no
     */
    public NDMPppoePassCommand no() {
        addParam("no", "no");
        return this;
    }

    /**
     * Представление: from
     * parserName: from
     */
    public NDMPppoePassCommand from(String from) {
        // from and to go under separate keys, so the two ends are kept apart.
        addParam("from", from);
        return this;
    }

    /**
     * Представление: to
     * parserName: to
     */
    public NDMPppoePassCommand to(String to) {
        addParam("to", to);
        return this;
    }

    @Override
    public String getCommandString() {
        return "pppoe pass";
    }
}

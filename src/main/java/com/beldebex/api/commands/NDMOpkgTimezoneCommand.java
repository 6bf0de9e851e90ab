/*
 * Builds the "opkg timezone" command from a timezone string, an auto value and an optional "no"
 * flag, each added by a setter that returns this.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMOpkgTimezoneCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.05.C.3", null};
    }


    /**
     * Представление: no
     * parserName: no
     */
    public NDMOpkgTimezoneCommand no() {
        addParam("no", "no");
        return this;
    }

    /**
     * Представление: timezone
     * parserName: timezone
     */
    public NDMOpkgTimezoneCommand timezone(String timezone) {
        addParam("timezone", timezone);
        return this;
    }

    /**
     * Представление: auto
     * parserName: auto
     */
    public NDMOpkgTimezoneCommand auto(String auto) {
        // Unlike no(), auto() takes a caller-supplied String rather than fixing the value to its
        // own key.
        addParam("auto", auto);
        return this;
    }

    @Override
    public String getCommandString() {
        return "opkg timezone";
    }
}

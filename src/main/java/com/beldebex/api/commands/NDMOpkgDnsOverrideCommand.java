/*
 * Builds the "opkg dns-override" command, whose one setter adds the "no" flag and returns this.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMOpkgDnsOverrideCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.05.C.3", null};
    }


    /**
     * Представление: no
     * parserName: no
     */
    public NDMOpkgDnsOverrideCommand no() {
        // Key and value are both the literal "no".
        addParam("no", "no");
        return this;
    }

    @Override
    public String getCommandString() {
        return "opkg dns-override";
    }
}

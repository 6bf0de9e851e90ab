/*
 * Builds the bare "ntp" command. Its only setter adds a "no" flag and returns this.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMNtpCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.00", null};
    }


    /**
     * Представление: no
     * parserName: no
     */
    public NDMNtpCommand no() {
        // Key and value are both "no".
        addParam("no", "no");
        return this;
    }

    @Override
    public String getCommandString() {
        return "ntp";
    }
}

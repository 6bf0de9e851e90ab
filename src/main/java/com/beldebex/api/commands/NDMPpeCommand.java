/*
 * Builds the "ppe" command from an engine string and an optional "no" flag, each added by a
 * chainable setter.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMPpeCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.00", null};
    }


    /**
     * Представление: no
     * parserName: no
     */
    public NDMPpeCommand no() {
        addParam("no", "no");
        return this;
    }

    /**
     * Представление: engine
     * parserName: engine
     */
    public NDMPpeCommand engine(String engine) {
        // The engine text is forwarded as given under the key "engine".
        addParam("engine", engine);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ppe";
    }
}

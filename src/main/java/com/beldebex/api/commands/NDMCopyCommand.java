/*
 * Builds the "copy" command from two named values, source and destination, each stored by addParam
 * under its own key; both setters return this, so one expression can fill in both.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMCopyCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[]{"2.00", null};
    }

    //////////////////////////////
    // Аргументы
    //////////////////////////////

    public NDMCopyCommand source(String source) {
        addParam("source", source);
        return this;
    }

    public NDMCopyCommand destination(String destination) {
        addParam("destination", destination);
        return this;
    }

    @Override
    public String getCommandString() {
        return "copy";
    }

}

/*
 * Defines the dpi shaping command. Its version array has two non-null entries, and it carries a
 * class reference to the NTCE shaping command.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMDpiShapingCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        // The trailing comma after 2.09 adds no element, so the array still has length two.
        return new String[]{
                "2.06",
                "2.09",
        };
    }
    /**
     * A protected raw Class field set to the NDMNtceShapingCommand class literal at construction.
     */
    protected Class newCommandClass = NDMNtceShapingCommand.class;

    public NDMDpiShapingCommand no() {
        addParam("no", "no");
        return this;
    }

    @Override
    public String getCommandString() {
        return "dpi shaping";
    }
}

/*
 * Describes a command that takes no parameters. Its text is fixed as "show dect call-history" and
 * its version pair is "2.06" and null.
 */
package com.beldebex.api.commands.nvox;

import com.beldebex.api.NDM.NDMCommand;

public class NDMShowDectCallHistoryCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[]{"2.06",null};
    }

    @Override
    public String getCommandString() {
        return "show dect call-history";
    }

}

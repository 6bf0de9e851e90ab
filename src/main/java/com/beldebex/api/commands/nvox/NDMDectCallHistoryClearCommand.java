/*
 * Describes a command that takes no parameters. Its text is fixed as "dect call-history clear" and
 * its version pair is "2.06" followed by null.
 */
package com.beldebex.api.commands.nvox;

import com.beldebex.api.NDM.NDMCommand;

public class NDMDectCallHistoryClearCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[]{"2.06",null};
    }

    @Override
    public String getCommandString() {
        return "dect call-history clear";
    }

}

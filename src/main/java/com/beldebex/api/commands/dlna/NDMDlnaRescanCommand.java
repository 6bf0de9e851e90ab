/*
 * Builds the "dlna rescan" command under the "dlna" condition, with the versions "2.00" and null.
 */
package com.beldebex.api.commands.dlna;

import com.beldebex.api.NDM.NDMCommand;

public class NDMDlnaRescanCommand extends NDMCommand {
    @Override
    public String[] getConditions() {
        return new String[]{"dlna"};
    }

    @Override
    public String[] getVersions() {
        return new String[]{"2.00", null};
    }

    /**
     * Unlike the key-value setters elsewhere, this calls the one-argument addParam and passes only
     * the name "full".
     */
    public NDMDlnaRescanCommand full(){
        addParam("full");
        return this;
    }

    @Override
    public String getCommandString() {
        return "dlna rescan";
    }
}

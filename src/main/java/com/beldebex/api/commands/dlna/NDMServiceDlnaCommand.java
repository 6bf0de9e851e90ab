/*
 * Builds the "service dlna" command under the "dlna" condition, with the versions "2.00" and null.
 * no() adds the key "no" with the value "no" and returns this so it can be chained.
 */
package com.beldebex.api.commands.dlna;

import com.beldebex.api.NDM.NDMCommand;

public class NDMServiceDlnaCommand extends NDMCommand {
    @Override
    public String[] getConditions() {
        return new String[]{"dlna"};
    }

    @Override
    public String[] getVersions() {
        return new String[]{"2.00", null};
    }

    public NDMServiceDlnaCommand no(){
        addParam("no", "no");
        return this;
    }

    @Override
    public String getCommandString() {
        return "service dlna";
    }
}

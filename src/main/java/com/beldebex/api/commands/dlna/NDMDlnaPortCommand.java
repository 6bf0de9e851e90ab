/*
 * Builds the "dlna port" command under the "dlna" condition, with the versions "2.00" and null.
 * no() adds "no", and port() adds the port as an Integer; each returns this so the calls chain.
 */
package com.beldebex.api.commands.dlna;

import com.beldebex.api.NDM.NDMCommand;

public class NDMDlnaPortCommand extends NDMCommand {
    @Override
    public String[] getConditions() {
        return new String[]{"dlna"};
    }

    @Override
    public String[] getVersions() {
        return new String[]{"2.00", null};
    }

    public NDMDlnaPortCommand no(){
        addParam("no", "no");
        return this;
    }

    public NDMDlnaPortCommand port(Integer port){
        addParam("port", port);
        return this;
    }

    @Override
    public String getCommandString() {
        return "dlna port";
    }
}

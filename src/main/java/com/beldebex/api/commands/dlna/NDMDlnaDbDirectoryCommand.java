/*
 * Builds the "dlna db-directory" command under the "dlna" condition, with the versions "2.06" and
 * null, where the other dlna commands here use "2.00". no() and directory() each add one parameter
 * and return this.
 */
package com.beldebex.api.commands.dlna;

import com.beldebex.api.NDM.NDMCommand;

public class NDMDlnaDbDirectoryCommand extends NDMCommand {
    @Override
    public String[] getConditions() {
        return new String[]{"dlna"};
    }

    @Override
    public String[] getVersions() {
        return new String[]{"2.06", null};
    }

    public NDMDlnaDbDirectoryCommand no(){
        addParam("no", "no");
        return this;
    }

    public NDMDlnaDbDirectoryCommand directory(String directory){
        addParam("directory", directory);
        return this;
    }

    @Override
    public String getCommandString() {
        return "dlna db-directory";
    }
}

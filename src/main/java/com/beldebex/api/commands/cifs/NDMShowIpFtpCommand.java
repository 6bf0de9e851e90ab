/*
 * Supplies the parameterless "show ip ftp" command under the "cifs" condition, listed from "2.08",
 * the end of NDMShowFtpCommand's list; NDMShowFtpCommand names this class.
 */
package com.beldebex.api.commands.cifs;

import com.beldebex.api.NDM.NDMCommand;

public class NDMShowIpFtpCommand extends NDMCommand {
    @Override
    public String[] getConditions() {
        return new String[]{
                "cifs"
        };
    }

    @Override
    public String[] getVersions() {
        return new String[]{
                "2.08",
                null
        };
    }

    public NDMShowIpFtpCommand() {
    }

    @Override
    public String getCommandString() {
        return "show ip ftp";
    }

}

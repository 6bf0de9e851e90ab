/*
 * Supplies the bare "ip ftp" command under the "cifs" condition, listed from "2.08", where the
 * list of NDMFtpCommand ends; NDMFtpCommand names this class.
 */
package com.beldebex.api.commands.cifs;

import com.beldebex.api.NDM.NDMCommand;

public class NDMIpFtpCommand extends NDMCommand {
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

    public NDMIpFtpCommand() {
    }

    @Override
    public String getCommandString() {
        return "ip ftp";
    }

}

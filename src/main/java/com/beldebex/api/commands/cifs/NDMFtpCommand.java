/*
 * Supplies the "ftp" command under the "cifs" condition, listed for "2.02" to "2.08".
 */
package com.beldebex.api.commands.cifs;

import com.beldebex.api.NDM.NDMCommand;

public class NDMFtpCommand extends NDMCommand {
    @Override
    public String[] getConditions() {
        return new String[]{
                "cifs"
        };
    }

    @Override
    public String[] getVersions() {
        return new String[]{
                "2.02",
                "2.08"
        };
    }

    public NDMFtpCommand() {
    }

    /**
     * Names NDMIpFtpCommand from this package, whose version list starts at "2.08", where this
     * one's ends.
     */
    protected Class newCommandClass = NDMIpFtpCommand.class;

    @Override
    public String getCommandString() {
        return "ftp";
    }

}

/*
 * Supplies the parameterless "show ftp" command under the "cifs" condition, listed for "2.03" to
 * "2.08".
 */
package com.beldebex.api.commands.cifs;

import com.beldebex.api.NDM.NDMCommand;

public class NDMShowFtpCommand extends NDMCommand {
    @Override
    public String[] getConditions() {
        return new String[]{
                "cifs"
        };
    }

    @Override
    public String[] getVersions() {
        return new String[]{
                "2.03",
                "2.08"
        };
    }

    /**
     * Names NDMShowIpFtpCommand, whose list starts at "2.08", where this one's ends.
     */
    protected Class newCommandClass = NDMShowIpFtpCommand.class;

    @Override
    public String getCommandString() {
        return "show ftp";
    }

}

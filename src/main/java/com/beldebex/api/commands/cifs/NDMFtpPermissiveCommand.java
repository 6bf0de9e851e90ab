/*
 * Defines the "ftp permissive" command under the "cifs" condition, with no as its only setter and
 * a protected newCommandClass field holding another command class.
 */
package com.beldebex.api.commands.cifs;

import com.beldebex.api.NDM.NDMCommand;
import com.beldebex.api.commands.NDMIpFtpPermissiveCommand;

public class NDMFtpPermissiveCommand extends NDMCommand {
    @Override
    public String[] getConditions() {
        return new String[]{
                "cifs"
        };
    }

    /**
     * Ends at "2.08". newCommandClass names NDMIpFtpPermissiveCommand from
     * com.beldebex.api.commands, which is why it is imported.
     */
    @Override
    public String[] getVersions() {
        // The start "2.02" matches NDMFtpCommand, and the end "2.08" is where NDMIpFtpCommand's
        // list begins.
        return new String[]{
                "2.02",
                "2.08"
        };
    }

    protected Class newCommandClass = NDMIpFtpPermissiveCommand.class;

    public NDMFtpPermissiveCommand no() {
        addParam("no", "no");
        return this;
    }

    @Override
    public String getCommandString() {
        return "ftp permissive";
    }

}

/*
 * Defines the "ftp user" command under the "cifs" condition, listed for "2.00" to "2.08"; no and
 * name each record one parameter and return this, and newCommandClass holds another command class.
 */
package com.beldebex.api.commands.cifs;

import com.beldebex.api.NDM.NDMCommand;
import com.beldebex.api.commands.NDMIpFtpUserCommand;

public class NDMFtpUserCommand extends NDMCommand {
    @Override
    public String[] getConditions() {
        return new String[]{
                "cifs"
        };
    }

    @Override
    public String[] getVersions() {
        // Starts at "2.00", earlier than the "2.02" start of NDMFtpCommand.
        return new String[]{
                "2.00",
                "2.08"
        };
    }

    /**
     * newCommandClass names NDMIpFtpUserCommand, imported from com.beldebex.api.commands.
     */
    protected Class newCommandClass = NDMIpFtpUserCommand.class;

    public NDMFtpUserCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMFtpUserCommand name(String name) {
        addParam("name", name);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ftp user";
    }

}

/*
 * Defines the "ftp user root" command under the "cifs" condition, listed for "2.03" to "2.08"; no,
 * name and directory each record one parameter through addParam and return this for chaining, and
 * newCommandClass holds another command class.
 */
package com.beldebex.api.commands.cifs;

import com.beldebex.api.NDM.NDMCommand;
import com.beldebex.api.commands.NDMIpFtpUserRootCommand;

public class NDMFtpUserRootCommand extends NDMCommand {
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
     * newCommandClass names NDMIpFtpUserRootCommand, imported from com.beldebex.api.commands.
     */
    protected Class newCommandClass = NDMIpFtpUserRootCommand.class;

    public NDMFtpUserRootCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMFtpUserRootCommand name(String name) {
        addParam("name", name);
        return this;
    }

    public NDMFtpUserRootCommand directory(String directory) {
        // The directory string passes to addParam unchanged; no path check happens here.
        addParam("directory", directory);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ftp user root";
    }

}

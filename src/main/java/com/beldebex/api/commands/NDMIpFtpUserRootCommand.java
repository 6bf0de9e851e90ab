/*
 * Builds "ip ftp user root". Each chained setter forwards its fixed key and a value to the
 * inherited addParam and returns this.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMIpFtpUserRootCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.08", null};
    }

    public NDMIpFtpUserRootCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMIpFtpUserRootCommand name(String value) {
        addParam("name", value);
        return this;
    }

    /**
     * The directory is passed as a plain String, and this class does not check it.
     */
    public NDMIpFtpUserRootCommand directory(String value) {
        addParam("directory", value);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ip ftp user root";
    }
}

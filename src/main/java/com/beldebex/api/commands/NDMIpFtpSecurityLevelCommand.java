/*
 * Builds "ip ftp security-level". getVersions starts at "2.08".
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMIpFtpSecurityLevelCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.08", null};
    }

    /**
     * Public, Private and Protected call the one-argument addParam with only a word, not a key and
     * value. Nothing here prevents more than one of them being added.
     */
    public NDMIpFtpSecurityLevelCommand Public() {
        addParam("public");
        return this;
    }

    public NDMIpFtpSecurityLevelCommand Private() {
        addParam("private");
        return this;
    }

    public NDMIpFtpSecurityLevelCommand Protected() {
        addParam("protected");
        return this;
    }

    @Override
    public String getCommandString() {
        return "ip ftp security-level";
    }
}

/*
 * Builds "ip ftp permissive". Its only setter, no(), passes "no" as both key and value to
 * addParam. getVersions starts at "2.08".
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMIpFtpPermissiveCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.08", null};
    }

    public NDMIpFtpPermissiveCommand no() {
        addParam("no", "no");
        return this;
    }

    @Override
    public String getCommandString() {
        return "ip ftp permissive";
    }
}

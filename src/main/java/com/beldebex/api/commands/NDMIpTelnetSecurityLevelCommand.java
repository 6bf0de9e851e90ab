/*
 * Builds the "ip telnet security-level" command with the same three level flags as the "ip http
 * security-level" command, each passing one bare word to addParam.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMIpTelnetSecurityLevelCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[] {"2.08", null};
    }

    /**
     * Capitalised since public is a Java keyword.
     */
    public NDMIpTelnetSecurityLevelCommand Public() {
        addParam("public");
        return this;
    }

    public NDMIpTelnetSecurityLevelCommand Private() {
        addParam("private");
        return this;
    }

    public NDMIpTelnetSecurityLevelCommand Protected() {
        addParam("protected");
        return this;
    }

    @Override
    public String getCommandString() {
        return "ip telnet security-level";
    }
}

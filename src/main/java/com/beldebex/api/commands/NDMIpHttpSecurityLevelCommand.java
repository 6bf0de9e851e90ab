/*
 * Builds the "ip http security-level" command. The level is chosen by calling one of three flag
 * setters, each passing a bare word to the one-argument addParam.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMIpHttpSecurityLevelCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[] {"2.08", null};
    }

    /**
     * Capitalised because public, private and protected are Java keywords and cannot name methods.
     */
    public NDMIpHttpSecurityLevelCommand Public() {
        addParam("public");
        return this;
    }

    public NDMIpHttpSecurityLevelCommand Private() {
        addParam("private");
        return this;
    }

    public NDMIpHttpSecurityLevelCommand Protected() {
        addParam("protected");
        return this;
    }

    @Override
    public String getCommandString() {
        return "ip http security-level";
    }
}

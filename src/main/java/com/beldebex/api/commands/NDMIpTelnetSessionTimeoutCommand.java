/*
 * Builds the "ip telnet session timeout" command from an Integer timeout and the no() flag, each
 * added through the inherited addParam, with this returned so calls chain.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMIpTelnetSessionTimeoutCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[] {"2.08", null};
    }

    public NDMIpTelnetSessionTimeoutCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMIpTelnetSessionTimeoutCommand timeout(Integer value){
        addParam("timeout", value);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ip telnet session timeout";
    }
}

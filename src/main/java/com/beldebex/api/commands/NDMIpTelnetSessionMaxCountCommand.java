/*
 * Builds the "ip telnet session max-count" command from an Integer count and the no() flag, each
 * added through the inherited addParam, with this returned so calls chain.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMIpTelnetSessionMaxCountCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[] {"2.08", null};
    }

    public NDMIpTelnetSessionMaxCountCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMIpTelnetSessionMaxCountCommand count(Integer value){
        addParam("count", value);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ip telnet session max-count";
    }
}

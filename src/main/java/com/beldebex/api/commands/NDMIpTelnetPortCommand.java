/*
 * Builds the "ip telnet port" command, taking the port as an Integer under the key "number", with
 * no() adding the "no" param.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMIpTelnetPortCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[] {"2.08", null};
    }

    public NDMIpTelnetPortCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMIpTelnetPortCommand number(Integer value){
        addParam("number", value);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ip telnet port";
    }
}

/*
 * Builds the "interface ip adjust-ttl send" command. It has the same chained setters as the plain
 * adjust-ttl command plus send(), and each one forwards to the inherited addParam and returns this
 * so the calls can be strung together.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceIpAdjustTtlSendCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        // The first version entry here is "2.09", later than the "2.00" of the plain adjust-ttl
        // command, and the second entry is null.
        return new String[]{"2.09", null};
    }

    public NDMInterfaceIpAdjustTtlSendCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceIpAdjustTtlSendCommand name(String name) {
        addParam("name", name);
        return this;
    }

    public NDMInterfaceIpAdjustTtlSendCommand inc() {
        addParam("inc");
        return this;
    }
    public NDMInterfaceIpAdjustTtlSendCommand dec() {
        addParam("dec");
        return this;
    }

    public NDMInterfaceIpAdjustTtlSendCommand set() {
        addParam("set");
        return this;
    }

    public NDMInterfaceIpAdjustTtlSendCommand value( Integer  value ) {
        addParam("value", value);
        return this;
    }

    public NDMInterfaceIpAdjustTtlSendCommand send( Integer  send ) {
        addParam("send", send);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface ip adjust-ttl send";
    }
}

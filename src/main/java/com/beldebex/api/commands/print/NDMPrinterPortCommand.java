/*
 * Builds the "printer port" command under the condition "print" and the version pair "2.00" and
 * null. It has no no() setter. Chained id() and port() calls store their values, the port as an
 * Integer, and return this instance.
 */
package com.beldebex.api.commands.print;

import com.beldebex.api.NDM.NDMCommand;

public class NDMPrinterPortCommand extends NDMCommand {

    @Override
    public String[] getConditions() {
        return new String[]{"print"};
    }

    @Override
    public String[] getVersions() {
        return new String[]{"2.00",null};
    }

    public NDMPrinterPortCommand id(String id) {
        addParam("id", id);
        return this;
    }

    public NDMPrinterPortCommand port(Integer port) {
        addParam("port", port);
        return this;
    }

    @Override
    public String getCommandString() {
        return "printer port";
    }

}

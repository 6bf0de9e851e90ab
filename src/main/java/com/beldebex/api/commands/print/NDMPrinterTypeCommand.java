/*
 * Builds the "printer type" command, with the condition "print" and the version pair "2.00" and
 * null. It has no no() setter. Chained id() and type() calls each record one entry through
 * addParam and return this instance.
 */
package com.beldebex.api.commands.print;

import com.beldebex.api.NDM.NDMCommand;

public class NDMPrinterTypeCommand extends NDMCommand {

    @Override
    public String[] getConditions() {
        return new String[]{"print"};
    }

    @Override
    public String[] getVersions() {
        return new String[]{"2.00",null};
    }

    public NDMPrinterTypeCommand id(String id) {
        addParam("id", id);
        return this;
    }

    public NDMPrinterTypeCommand type(String type) {
        addParam("type", type);
        return this;
    }

    @Override
    public String getCommandString() {
        return "printer type";
    }

}

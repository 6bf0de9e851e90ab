/*
 * Builds the "printer name" command, with the condition "print" and the version pair "2.00" and
 * null. Chained no(), id() and name() calls each record one entry through addParam and return this
 * instance, keyed by the method name.
 */
package com.beldebex.api.commands.print;

import com.beldebex.api.NDM.NDMCommand;

public class NDMPrinterNameCommand extends NDMCommand {

    @Override
    public String[] getConditions() {
        return new String[]{"print"};
    }

    @Override
    public String[] getVersions() {
        return new String[]{"2.00",null};
    }

    public NDMPrinterNameCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMPrinterNameCommand id(String id) {
        addParam("id", id);
        return this;
    }

    public NDMPrinterNameCommand name(String name) {
        addParam("name", name);
        return this;
    }

    @Override
    public String getCommandString() {
        return "printer name";
    }

}

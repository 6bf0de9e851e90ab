/*
 * Builds the bare "printer" command under the condition "print", with the version pair "2.00" and
 * null. Chained no() and id() calls each store one entry through addParam and return this
 * instance.
 */
package com.beldebex.api.commands.print;

import com.beldebex.api.NDM.NDMCommand;

public class NDMPrinterCommand extends NDMCommand {

    @Override
    public String[] getConditions() {
        return new String[]{"print"};
    }

    @Override
    public String[] getVersions() {
        return new String[]{"2.00",null};
    }

    public NDMPrinterCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMPrinterCommand id(String id) {
        addParam("id", id);
        return this;
    }

    @Override
    public String getCommandString() {
        return "printer";
    }

}

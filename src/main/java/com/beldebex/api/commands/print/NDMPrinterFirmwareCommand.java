/*
 * Builds the "printer firmware" command under the condition "print" and the version pair "2.00"
 * and null. Chained no(), id() and firmware() calls each store one keyed entry through addParam
 * and return this instance. The firmware text goes through unchanged.
 */
package com.beldebex.api.commands.print;

import com.beldebex.api.NDM.NDMCommand;

public class NDMPrinterFirmwareCommand extends NDMCommand {

    @Override
    public String[] getConditions() {
        return new String[]{"print"};
    }

    @Override
    public String[] getVersions() {
        return new String[]{"2.00",null};
    }

    public NDMPrinterFirmwareCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMPrinterFirmwareCommand id(String id) {
        addParam("id", id);
        return this;
    }

    public NDMPrinterFirmwareCommand firmware(String firmware) {
        addParam("firmware", firmware);
        return this;
    }

    @Override
    public String getCommandString() {
        return "printer firmware";
    }

}

/*
 * Builds the "printer debug" command, with the condition "print" and the version pair "2.04" and
 * null. Chained no(), id() and level() calls each record one keyed entry through addParam and
 * return this instance.
 */
package com.beldebex.api.commands.print;

import com.beldebex.api.NDM.NDMCommand;

public class NDMPrinterDebugCommand extends NDMCommand {

    @Override
    public String[] getConditions() {
        return new String[]{"print"};
    }

    @Override
    public String[] getVersions() {
        return new String[]{"2.04",null};
    }

    public NDMPrinterDebugCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMPrinterDebugCommand id(String id) {
        addParam("id", id);
        return this;
    }

    /**
     * The level is passed to addParam as a boxed Integer, unchecked here.
     */
    public NDMPrinterDebugCommand level(Integer level) {
        addParam("level", level);
        return this;
    }

    @Override
    public String getCommandString() {
        return "printer debug";
    }

}

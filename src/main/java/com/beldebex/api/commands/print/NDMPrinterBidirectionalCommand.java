/*
 * Builds the "printer bidirectional" command, with the single condition "print" and the version
 * pair "2.04" and null. Chained no() and id() calls each record one keyed entry through the
 * inherited addParam and return this instance.
 */
package com.beldebex.api.commands.print;

import com.beldebex.api.NDM.NDMCommand;

public class NDMPrinterBidirectionalCommand extends NDMCommand {

    @Override
    public String[] getConditions() {
        return new String[]{"print"};
    }

    @Override
    public String[] getVersions() {
        return new String[]{"2.04",null};
    }

    public NDMPrinterBidirectionalCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMPrinterBidirectionalCommand id(String id) {
        addParam("id", id);
        return this;
    }

    @Override
    public String getCommandString() {
        return "printer bidirectional";
    }

}

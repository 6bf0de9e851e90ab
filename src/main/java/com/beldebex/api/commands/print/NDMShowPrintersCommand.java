/*
 * Describes the parameterless "show printers" command. It has the condition "print" and the
 * version pair "2.00" and null, and it offers no setters.
 */
package com.beldebex.api.commands.print;

import com.beldebex.api.NDM.NDMCommand;

public class NDMShowPrintersCommand extends NDMCommand {

    @Override
    public String[] getConditions() {
        return new String[]{"print"};
    }

    @Override
    public String[] getVersions() {
        return new String[]{"2.00",null};
    }

    @Override
    public String getCommandString() {
        return "show printers";
    }

}

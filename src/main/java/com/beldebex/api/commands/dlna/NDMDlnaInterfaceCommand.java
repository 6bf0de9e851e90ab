/*
 * Builds the "dlna interface" command under the "dlna" condition, with the versions "2.00" and
 * null. no() and Interface() each add one parameter and return this for chaining.
 */
package com.beldebex.api.commands.dlna;

import com.beldebex.api.NDM.NDMCommand;

public class NDMDlnaInterfaceCommand extends NDMCommand {
    @Override
    public String[] getConditions() {
        return new String[]{"dlna"};
    }

    @Override
    public String[] getVersions() {
        return new String[]{"2.00", null};
    }

    public NDMDlnaInterfaceCommand no() {
        addParam("no", "no");
        return this;
    }

    /**
     * The name is capitalised because interface is a Java keyword; the stored key is still the
     * lowercase "interface".
     */
    public NDMDlnaInterfaceCommand Interface(String Interface) {
        addParam("interface", Interface);
        return this;
    }

    @Override
    public String getCommandString() {
        return "dlna interface";
    }
}

/*
 * Builds the "kabinet interface" command from an interface name and the no() flag.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMKabinetInterfaceCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[] {"2.00", null};
    }

    public NDMKabinetInterfaceCommand no() {
        addParam("no", "no");
        return this;
    }

    /**
     * Capitalised because interface is a Java keyword; the key sent is "interface".
     */
    public NDMKabinetInterfaceCommand Interface(String value){
        addParam("interface", value);
        return this;
    }

    @Override
    public String getCommandString() {
        return "kabinet interface";
    }
}

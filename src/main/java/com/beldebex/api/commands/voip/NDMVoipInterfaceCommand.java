/*
 * Builds the "voip interface" command, with condition "voip" and versions from "2.04"; no() and
 * Interface() store parameters and return this for chaining.
 */
package com.beldebex.api.commands.voip;

import com.beldebex.api.NDM.NDMCommand;

public class NDMVoipInterfaceCommand extends NDMCommand {
    @Override
    public String[] getConditions() {
        return new String[] {
            "voip"
        };
    }

    @Override
    public String[] getVersions() {
        return new String[] {
            "2.04",
            null
        };
    }

    public NDMVoipInterfaceCommand no() {
        this.addParam("no", "no");
        return this;
    }

    /**
     * Capitalised because interface is a reserved word in Java, while the stored key stays
     * lowercase "interface".
     */
    public NDMVoipInterfaceCommand Interface(String Interface) {
        this.addParam("interface", Interface);
        return this;
    }

    @Override
    public String getCommandString() {
        return "voip interface";
    }
}

/*
 * Defines the "show ipsec" command with no parameters; its version pair starts at "2.06", not
 * "2.00".
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMShowIpsecCommand extends NDMCommand {

    public String[] getVersions() {
        return new String[] {"2.06", null };
    }

    public String getCommandString() {
        return "show ipsec";
    }

    // No params
}

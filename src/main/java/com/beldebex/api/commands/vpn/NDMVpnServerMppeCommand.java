/*
 * Builds the "vpn-server mppe" command, with condition "vpn" and a version array starting at
 * "2.05". no() stores "no" under key "no" and mode() stores its String under key "mode"; both
 * return this for chaining.
 */
package com.beldebex.api.commands.vpn;

import com.beldebex.api.NDM.NDMCommand;

public class NDMVpnServerMppeCommand extends NDMCommand {
    @Override
    public String[] getConditions() {
        return new String[] {
            "vpn"
        };
    }

    @Override
    public String[] getVersions() {
        return new String[] {
            "2.05",
            null
        };
    }

    public NDMVpnServerMppeCommand no() {
        this.addParam("no", "no");
        return this;
    }

    public NDMVpnServerMppeCommand mode(String mode) {
        this.addParam("mode", mode);
        return this;
    }

    @Override
    public String getCommandString() {
        return "vpn-server mppe";
    }
}

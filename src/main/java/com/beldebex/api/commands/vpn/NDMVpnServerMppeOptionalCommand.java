/*
 * Describes the "vpn-server mppe-optional" command, with condition "vpn" and version array "2.04"
 * then null. Its only setter, no(), adds the "no" parameter and returns this.
 */
package com.beldebex.api.commands.vpn;

import com.beldebex.api.NDM.NDMCommand;

public class NDMVpnServerMppeOptionalCommand extends NDMCommand {
    @Override
    public String[] getConditions() {
        return new String[] {
            "vpn"
        };
    }

    @Override
    public String[] getVersions() {
        return new String[] {
            "2.04",
            null
        };
    }

    public NDMVpnServerMppeOptionalCommand no() {
        this.addParam("no", "no");
        return this;
    }

    @Override
    public String getCommandString() {
        return "vpn-server mppe-optional";
    }
}

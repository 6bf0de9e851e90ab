/*
 * Builds the "crypto ipsec profile mode" command: no, name and mode each pass a key and value to
 * the inherited addParam and return this for chaining.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMCryptoIpsecProfileModeCommand extends NDMCommand {
    /**
     * Reports the pair {"2.06", null} to NDMCommand.
     */
    @Override
    public String[] getVersions() {
        return new String[]{"2.06", null};
    }

    public NDMCryptoIpsecProfileModeCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMCryptoIpsecProfileModeCommand name(String name) {
        addParam("name", name);
        return this;
    }

    public NDMCryptoIpsecProfileModeCommand mode(String mode) {
        addParam("mode", mode);
        return this;
    }

    @Override
    public String getCommandString() {
        return "crypto ipsec profile mode";
    }
}

/*
 * Builds the "crypto ipsec transform-set dh-group" command; each setter passes a key and value to
 * the inherited addParam and returns this so calls chain on one instance.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMCryptoIpsecTransformSetDhGroupCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.06", null};
    }

    public NDMCryptoIpsecTransformSetDhGroupCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMCryptoIpsecTransformSetDhGroupCommand name(String name) {
        addParam("name", name);
        return this;
    }

    /**
     * The method name dh_group maps to the hyphenated key "dh-group".
     */
    public NDMCryptoIpsecTransformSetDhGroupCommand dh_group(String dhGroup) {
        addParam("dh-group", dhGroup);
        return this;
    }

    @Override
    public String getCommandString() {
        return "crypto ipsec transform-set dh-group";
    }

}

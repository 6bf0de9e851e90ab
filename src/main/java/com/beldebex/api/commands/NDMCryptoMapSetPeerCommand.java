/*
 * Builds the "crypto map set-peer" command; each setter passes a key and value to the inherited
 * addParam and returns this so calls chain on one instance.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMCryptoMapSetPeerCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.06", null};
    }

    public NDMCryptoMapSetPeerCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMCryptoMapSetPeerCommand name(String name) {
        addParam("name", name);
        return this;
    }

    /**
     * The method remote_ip maps to the key "remote-ip".
     */
    public NDMCryptoMapSetPeerCommand remote_ip(String remoteIp) {
        addParam("remote-ip", remoteIp);
        return this;
    }

    @Override
    public String getCommandString() {
        return "crypto map set-peer";
    }


}

/*
 * Builds the "crypto map set-peer-fallback" command; each setter passes a key and value to the
 * inherited addParam and returns this so calls chain on one instance.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMCryptoMapSetPeerFallbackCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.06", null};
    }

    public NDMCryptoMapSetPeerFallbackCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMCryptoMapSetPeerFallbackCommand name(String name) {
        addParam("name", name);
        return this;
    }

    /**
     * Uses the same "remote-ip" key as the set-peer command; only the command text differs.
     */
    public NDMCryptoMapSetPeerFallbackCommand remote_ip(String remoteIp) {
        addParam("remote-ip", remoteIp);
        return this;
    }

    @Override
    public String getCommandString() {
        return "crypto map set-peer-fallback";
    }


}

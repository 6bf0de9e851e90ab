/*
 * Defines the "torrent rpc" command under the "bittor" condition, from "2.00"; request records its
 * String argument as the request parameter and returns this.
 */
package com.beldebex.api.commands.bittor;

import com.beldebex.api.NDM.NDMCommand;

public class NDMTorrentRpcCommand extends NDMCommand {
    @Override
    public String[] getConditions() {
        return new String[]{
                "bittor"
        };
    }

    @Override
    public String[] getVersions() {
        return new String[]{
                "2.00",
                null
        };
    }

    public NDMTorrentRpcCommand request(String request) {
        addParam("request", request);
        return this;
    }

    public NDMTorrentRpcCommand() {
    }

    @Override
    public String getCommandString() {
        return "torrent rpc";
    }

}

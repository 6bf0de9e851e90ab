/*
 * Defines the "torrent peer-port" command under the "bittor" condition, from "2.00", with port as
 * its only setter.
 */
package com.beldebex.api.commands.bittor;

import com.beldebex.api.NDM.NDMCommand;

public class NDMTorrentPeerPortCommand extends NDMCommand {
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

    public NDMTorrentPeerPortCommand port(Integer port) {
        // port is a boxed Integer passed straight to addParam, with no range check here.
        addParam("port", port);
        return this;
    }

    @Override
    public String getCommandString() {
        return "torrent peer-port";
    }

}

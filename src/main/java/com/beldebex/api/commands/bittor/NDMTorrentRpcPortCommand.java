/*
 * Defines the "torrent rpc-port" command under the "bittor" condition, from "2.00"; port records
 * an Integer and Public adds a bare flag.
 */
package com.beldebex.api.commands.bittor;

import com.beldebex.api.NDM.NDMCommand;

public class NDMTorrentRpcPortCommand extends NDMCommand {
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

    public NDMTorrentRpcPortCommand port(Integer port) {
        addParam("port", port);
        return this;
    }

    /**
     * Spelled with a capital P because public is a Java keyword and cannot name a method; it calls
     * the one-argument addParam with "public".
     */
    public NDMTorrentRpcPortCommand Public() {
        addParam("public");
        return this;
    }
    public NDMTorrentRpcPortCommand() {
    }

    @Override
    public String getCommandString() {
        return "torrent rpc-port";
    }

}

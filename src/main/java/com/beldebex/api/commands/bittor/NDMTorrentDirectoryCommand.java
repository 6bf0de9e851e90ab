/*
 * Defines the "torrent directory" command under the "bittor" condition, from "2.00"; no and
 * directory each record one parameter through addParam and return this.
 */
package com.beldebex.api.commands.bittor;

import com.beldebex.api.NDM.NDMCommand;

public class NDMTorrentDirectoryCommand extends NDMCommand {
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

    public NDMTorrentDirectoryCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMTorrentDirectoryCommand directory(String directory) {
        // The directory string is stored as given; no path check happens here.
        addParam("directory", directory);
        return this;
    }

    @Override
    public String getCommandString() {
        return "torrent directory";
    }

}

/*
 * Supplies the bare "torrent" command under the "bittor" condition, from "2.00", with no setters
 * and no declared constructor.
 */
package com.beldebex.api.commands.bittor;

import com.beldebex.api.NDM.NDMCommand;

public class NDMTorrentCommand extends NDMCommand {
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

    @Override
    public String getCommandString() {
        return "torrent";
    }

}

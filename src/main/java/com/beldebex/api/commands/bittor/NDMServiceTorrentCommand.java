/*
 * Defines the "service torrent" command under the "bittor" condition, from "2.00"; it declares no
 * constructor, so the default one is used, and no is its only setter.
 */
package com.beldebex.api.commands.bittor;

import com.beldebex.api.NDM.NDMCommand;

public class NDMServiceTorrentCommand extends NDMCommand {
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

    public NDMServiceTorrentCommand no() {
        addParam("no", "no");
        return this;
    }

    @Override
    public String getCommandString() {
        return "service torrent";
    }

}

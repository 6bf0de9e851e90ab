/*
 * Sends torrent-remove for the given torrent; when withData is true it also sets delete-local-data
 * so the downloaded files are removed.
 */
package com.beldebex.remote.transmission.tasks;

import com.beldebex.remote.transmission.models.TorrentModel;

public class TorrentRemoveTask extends DaemonTask {
    public TorrentRemoveTask(TorrentModel torrentModel, Boolean withData) {
        super(torrentModel);
        if (withData){
            addExtra("delete-local-data", "true");
        }
    }

    @Override
    public String getSendName() {
        return "torrent-remove";
    }
}

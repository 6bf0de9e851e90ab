/*
 * Sends torrent-stop for the given torrent, with no extras and the default empty requested fields.
 */
package com.beldebex.remote.transmission.tasks;

import com.beldebex.remote.transmission.models.TorrentModel;

public class TorrentStopTask extends DaemonTask {
    public TorrentStopTask(TorrentModel torrentModel) {
        super(torrentModel);
    }

    @Override
    public String getSendName() {
        return "torrent-stop";
    }
}

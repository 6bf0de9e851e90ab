/*
 * Sends torrent-start for the given torrent, with no extras and the default empty requested
 * fields.
 */
package com.beldebex.remote.transmission.tasks;

import com.beldebex.remote.transmission.models.TorrentModel;

public class TorrentStartTask extends DaemonTask {
    public TorrentStartTask(TorrentModel torrentModel) {
        super(torrentModel);
    }

    @Override
    public String getSendName() {
        return "torrent-start";
    }
}

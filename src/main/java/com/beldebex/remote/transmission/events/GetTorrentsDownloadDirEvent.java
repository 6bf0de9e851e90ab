/*
 * Wraps a list of torrent models in one event object; the list reference is stored as passed,
 * without copying.
 */
package com.beldebex.remote.transmission.events;

import com.beldebex.remote.transmission.models.TorrentModel;

import java.util.ArrayList;

public class GetTorrentsDownloadDirEvent {
    public final ArrayList<TorrentModel> torrents;

    public GetTorrentsDownloadDirEvent(ArrayList<TorrentModel> torrents) {
        this.torrents = torrents;
    }
}

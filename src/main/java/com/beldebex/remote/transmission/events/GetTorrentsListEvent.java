/*
 * Carries the torrent list that GetFileListTask builds from a torrent-get reply and posts on the
 * EventBus.
 */
package com.beldebex.remote.transmission.events;

import com.beldebex.remote.transmission.models.TorrentModel;

import java.util.ArrayList;

public class GetTorrentsListEvent {
    public final ArrayList<TorrentModel> torrents;

    public GetTorrentsListEvent(ArrayList<TorrentModel> torrents) {
        this.torrents = torrents;
    }
}

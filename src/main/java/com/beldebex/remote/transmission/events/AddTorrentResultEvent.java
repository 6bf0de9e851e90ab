/*
 * Carries the outcome state of one torrent-add reply, which TorrentAddTask posts on the EventBus.
 */
package com.beldebex.remote.transmission.events;

import com.beldebex.remote.transmission.tasks.TorrentAddTask;

public class AddTorrentResultEvent {
    public final TorrentAddTask.State state;

    public AddTorrentResultEvent(TorrentAddTask.State state) {
        this.state = state;
    }
}

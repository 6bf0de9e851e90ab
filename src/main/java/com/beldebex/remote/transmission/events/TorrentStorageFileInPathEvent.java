/*
 * Pairs a path string with a list of storage file entries in one event, so a receiver knows which
 * path the listing belongs to.
 */
package com.beldebex.remote.transmission.events;

import com.beldebex.remote.transmission.models.TransmissionStorageFile;

import java.util.List;

public class TorrentStorageFileInPathEvent {
    public final String path;
    public final List<TransmissionStorageFile> fileList;

    public TorrentStorageFileInPathEvent(String path, List<TransmissionStorageFile> fileList) {
        this.path = path;
        this.fileList = fileList;
    }
}

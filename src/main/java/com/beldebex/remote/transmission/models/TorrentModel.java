/*
 * Holds one torrent's id, name, size, transfer rates, status and completion percentage, as
 * GetFileListTask fills them from a torrent-get reply. The id is fixed at construction and alone
 * decides equality, while every other field is public and mutable. The copy constructor gives an
 * independent snapshot, and getNameForDisplay shortens long names.
 */
package com.beldebex.remote.transmission.models;

import org.jetbrains.annotations.NotNull;

public class TorrentModel {
    private final Long id;
    public String name;
    public long totalSize;
    public long rateDownload;
    public long rateUpload;
    /**
     * New models start as DOWNLOADING until a parser assigns the real status.
     */
    public Status currentStatus = Status.DOWNLOADING;
    public float percentDone;

    public enum Status{
        STOPPED,
        QUEUED_TO_CHECK,
        CHECKING,
        QUEUED_TO_DOWNLOAD,
        DOWNLOADING,
        QUEUED_TO_SEED,
        SEEDING,
        ERROR,
        UNKNOWN;

        /**
         * Maps codes 0 to 7 onto the constants in declaration order; any other value, such as -1
         * or 8, gives UNKNOWN. GetFileListTask also sets ERROR directly when a torrent's error
         * field is nonzero.
         */
        public static Status fromInt(int value){
            switch (value){
                case 0:
                    return STOPPED;
                case 1:
                    return QUEUED_TO_CHECK;
                case 2:
                    return CHECKING;
                case 3:
                    return QUEUED_TO_DOWNLOAD;
                case 4:
                    return DOWNLOADING;
                case 5:
                    return QUEUED_TO_SEED;
                case 6:
                    return SEEDING;
                case 7:
                    return ERROR;
                default:
                    return UNKNOWN;
            }
        }
    }

    public TorrentModel(Long id) {
        this.id = id;
    }

    /**
     * Copies each field, so later changes to the copy's public fields leave the source model
     * unchanged.
     */
    public TorrentModel(TorrentModel torrentModel) {
        this.id = torrentModel.id;
        this.name = torrentModel.name;
        this.totalSize = torrentModel.totalSize;
        this.rateDownload = torrentModel.rateDownload;
        this.rateUpload = torrentModel.rateUpload;
        this.currentStatus = torrentModel.currentStatus;
        this.percentDone = torrentModel.percentDone;
    }

    @NotNull
    public String getNameForDisplay(){
        // Names longer than 55 characters keep their first 55 and gain two dots, so a 60-character
        // name becomes 57 characters. name must be set first, since a null name throws
        // NullPointerException here.
        if (this.name.length() > 55){
            return this.name.substring(0, 55)+"..";
        }else{
            return this.name;
        }
    }

    public Long getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TorrentModel)) {
            return false;
        }
        TorrentModel compareObject = (TorrentModel) o;
        // Only the id counts, so two models with the same id but different names or rates are
        // equal. A model whose id is null equals only itself.
        return getId() != null && getId().compareTo(compareObject.getId()) == 0;
    }

    @Override
    public String toString() {
        return String.format("id: %d, name: %s", id, name);
    }
}

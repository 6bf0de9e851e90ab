/*
 * Pairs a directory path with a media-type string. DlnaManagerImpl builds these from config
 * entries and substitutes ANY_MEDIA_TYPE when an entry gives no type.
 */
package com.beldebex.remote.ui.newui.managers.dlna;

public class SharedFolder {
    public static String ANY_MEDIA_TYPE = "any";
    public static String IMAGE_MEDIA_TYPE = "images";
    public static String VIDEO_MEDIA_TYPE = "video";
    public static String AUDIO_MEDIA_TYPE = "audio";

    private String directory;
    private String mediaType;

    public SharedFolder(String directory, String mediaType) {
        this.directory = directory;
        this.mediaType = mediaType;
    }

    public String getDirectory() {
        return directory;
    }

    public String getMediaType() {
        return mediaType;
    }
}

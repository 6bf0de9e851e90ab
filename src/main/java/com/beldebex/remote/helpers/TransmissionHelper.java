/*
 * Recognises view intents that carry a torrent file or a magnet link, and keeps one shared
 * TransmissionState in a static field.
 */
package com.beldebex.remote.helpers;

import android.content.Intent;

import com.beldebex.remote.transmission.TransmissionManager;

public class TransmissionHelper {
    private static TransmissionManager.TransmissionState transmissionState;

    public static boolean isContainsTorrentData(Intent intentReceived) {
        // Every check must pass: a non-null intent whose action is ACTION_VIEW and whose data
        // string ends in ".torrent" or starts with "magnet:".
        return intentReceived != null
                && intentReceived.getAction() != null
                && intentReceived.getAction().equals(Intent.ACTION_VIEW)
                && (isTorrentFile(intentReceived.getDataString()) || isMagnetUrl(intentReceived.getDataString()));
    }

    public static boolean isTorrentFile(String url) {
        // The suffix test is case-sensitive, so a URL ending in ".TORRENT" is not matched.
        return url != null && url.endsWith(".torrent");
    }

    public static boolean isMagnetUrl(String url) {
        return url != null && url.startsWith("magnet:");
    }

    public static TransmissionManager.TransmissionState getTransmissionState() {
        return transmissionState;
    }

    public static void setTransmissionState(TransmissionManager.TransmissionState transmissionState) {
        TransmissionHelper.transmissionState = transmissionState;
    }

}

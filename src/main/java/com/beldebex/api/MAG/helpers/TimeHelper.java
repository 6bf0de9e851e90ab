/*
 * Offers a monotonic millisecond clock for measuring intervals and formats seconds as mm:ss.
 */
package com.beldebex.api.MAG.helpers;

public class TimeHelper {

    public static Long getTimeForMeasurementInMilliseconds() {
        return System.nanoTime() / 1000000;
    }

    public static String secondsToMunutesAndSeconds(int seconds) {
        int minutes = seconds / 60;
        seconds = seconds % 60;
        // 125 gives 02:05; minutes do not wrap into hours, so 3725 gives 62:05.
        return String.format("%02d:%02d", minutes, seconds);
    }
}

/*
 * Converts between "HH:MM" strings, hour and minute fields, and millisecond counts built from the
 * SECOND to YEAR constants.
 */
package com.beldebex.remote.helpers;

import java.util.concurrent.TimeUnit;

public class TimeHelper {

    public final static long SECOND = 1000;
    public final static long MINUTE = SECOND * 60;
    public final static long HOUR = MINUTE * 60;
    public final static long DAY = HOUR * 24;
    public final static long YEAR = DAY * 365;

    public static long convertTimeStringToTime(String timeAsString, long defaultValue) {
        String[] parts = timeAsString.split(":");
        // Exactly one colon is required: "8:30" gives 8 * HOUR + 30 * MINUTE = 30,600,000, while
        // "8" or "8:30:00" return defaultValue.
        if (parts.length != 2) return defaultValue;
        return
                ParseHelper.intFromString(parts[0], 0) * HOUR +
                ParseHelper.intFromString(parts[1], 0) * MINUTE;
    }

    public static String convertToStringTime(int hourOfDay, int minute) {
        return getStringTime(hourOfDay) + ":" + getStringTime(minute);
    }

    private static String getStringTime(int time) {
        // Single digits get a leading zero, so convertToStringTime(7, 5) gives "07:05".
        return time < 10 ? "0" + time : String.valueOf(time);
    }

    public static int getHourFromMills(long timeL) {
        return (int) TimeUnit.MILLISECONDS.toHours(timeL);
    }

    public static int getMinFromMills(long timeL) {
        // % 60 drops whole hours, so 90 minutes of millis gives 30; getHourFromMills has no such
        // wrap, so 25 hours gives 25.
        return (int) TimeUnit.MILLISECONDS.toMinutes(timeL) % 60;
    }

    public static long convertToLongTime(int hourOfDay, int minute) {
        return hourOfDay * HOUR + minute * MINUTE;
    }
}

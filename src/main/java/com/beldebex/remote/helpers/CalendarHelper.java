/*
 * Converts short English day codes to Calendar weekday constants and looks up weekday names for
 * the default locale.
 */
package com.beldebex.remote.helpers;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

public class CalendarHelper {

    /**
     * Matches exactly "Mon" through "Sun", case-sensitively; any other text falls back to
     * Calendar.MONDAY, and a null day throws NullPointerException from the switch.
     */
    public static int getWeekDayFromString(String day) {
        switch (day) {
            case "Mon":
                return Calendar.MONDAY;

            case "Tue":
                return Calendar.TUESDAY;

            case "Wed":
                return Calendar.WEDNESDAY;

            case "Thu":
                return Calendar.THURSDAY;

            case "Fri":
                return Calendar.FRIDAY;

            case "Sat":
                return Calendar.SATURDAY;

            case "Sun":
                return Calendar.SUNDAY;

            default:
                return Calendar.MONDAY;
        }
    }

    /**
     * day must be a Calendar weekday constant, 1 (SUNDAY) to 7 (SATURDAY), since it indexes the
     * DateFormatSymbols array directly.
     */
    public static String getLocalizedShortWeekDay(int day) {
        return new DateFormatSymbols(Locale.getDefault()).getShortWeekdays()[day].toUpperCase(Locale.getDefault());
    }

    public static String getLocalizedLongWeekDay(int day) {
        return new DateFormatSymbols(Locale.getDefault()).getWeekdays()[day];
    }

    public static String[] getLocalizedWeekDays() {
        String[] days = new DateFormatSymbols(Locale.getDefault()).getWeekdays();

        // Drops index 0, which no Calendar weekday uses, leaving seven names starting from Sunday.
        return Arrays.copyOfRange(days, 1, days.length);
    }

}

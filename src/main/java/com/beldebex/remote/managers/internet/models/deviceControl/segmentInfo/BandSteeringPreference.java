/*
 * Names the band that a segment's band steering prefers, and converts it to and from an int and
 * the strings "2", "5" and "".
 */
package com.beldebex.remote.managers.internet.models.deviceControl.segmentInfo;

import com.beldebex.api.helpers.logging.LogHelper;

public enum BandSteeringPreference {
    WIFI2,
    WIFI5,
    DEFAULT;

    /**
     * Returns the same numbers as ordinal(), so fromOrdinal(p.toInt()) gives p back.
     */
    public int toInt() {
        switch (this) {
            case WIFI2:
                return 0;
            case WIFI5:
                return 1;
            case DEFAULT:
                return 2;
            default:
                return 2;
        }
    }

    @Override
    public String toString() {
        switch (this) {
            case WIFI2:
                return "2";
            case WIFI5:
                return "5";
            case DEFAULT:
                return "";
            default:
                return null;
        }
    }

    /**
     * Cached because values() builds a new array on each call; fromOrdinal throws for any n
     * outside 0 to 2.
     */
    private static final BandSteeringPreference[] allValues = values();


    public static BandSteeringPreference fromOrdinal(int n) {
        return allValues[n];
    }


    /**
     * The toString output of DEFAULT, "", falls to the default branch, so it maps back to DEFAULT
     * but logs an error; null returns DEFAULT without logging.
     */
    public static BandSteeringPreference fromString(String preference) {
        if (preference == null)
            return DEFAULT;

        switch (preference) {
            case "2":
                return WIFI2;
            case "5":
                return WIFI5;
            default:
                LogHelper.e("Unknown bandsteering preference: " + preference);
                return DEFAULT;
        }
    }
}

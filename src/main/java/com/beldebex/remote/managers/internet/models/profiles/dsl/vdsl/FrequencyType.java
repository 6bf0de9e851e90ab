/*
 * Enumerates the VDSL frequency choices, each paired with a lowercase text code, and turns such a
 * code back into a constant, falling back to AUTO.
 */
package com.beldebex.remote.managers.internet.models.profiles.dsl.vdsl;

public enum FrequencyType {

    A43("a43"),
    B43("b43"),
    V43("v43"),
    AUTO("auto");

    private String code;
    /**
     * Cached once so that fromOrdinal does not clone the values array on each call; an index
     * outside 0 to 3 throws ArrayIndexOutOfBoundsException.
     */
    private static final FrequencyType[] allValues = values();
    public static FrequencyType fromOrdinal(int n) {return allValues[n];}

    FrequencyType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Matching is exact and case-sensitive, so "b43" gives B43, while "B43", null or empty text
     * gives AUTO.
     */
    public static FrequencyType getFromString(String typeStr) {
        if (typeStr == null || typeStr.isEmpty()) {
            return AUTO;
        }
        switch (typeStr) {
            case "a43":
                return A43;
            case "b43":
                return B43;
            case "v43":
                return V43;
            case "auto":
            default:
                return AUTO;
        }
    }

}

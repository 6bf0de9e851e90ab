/*
 * Holds the guest Wi-Fi settings and traffic-shaping state in static fields, so one copy is shared
 * by every caller in the process.
 */
package com.beldebex.remote.managers.guestWifi.models;

public class GuestWifiInfo {

    public static Boolean isEnabled;
    public static String ssid;
    public static String password;
    public static GuestWifiSecurity security;
    public static Boolean isWpsEnabled = null;

    public static Boolean isSupportTrafficShape = true;
    public static Boolean isTrafficShapeEnabledBefore;
    public static Integer trafficShapeRate;
    public static String interfaceNameForSetTrafficShape = "GuestWiFi";

    /**
     * Resets the fields to their starting values, except that security becomes OPEN rather than
     * null. isWpsEnabled is left as it was.
     */
    public static void clear(){
        GuestWifiInfo.isEnabled = null;
        GuestWifiInfo.ssid = null;
        GuestWifiInfo.password = null;
        GuestWifiInfo.security = GuestWifiSecurity.OPEN;

        GuestWifiInfo.isSupportTrafficShape = true;
        GuestWifiInfo.isTrafficShapeEnabledBefore = null;
        GuestWifiInfo.trafficShapeRate = null;
        GuestWifiInfo.interfaceNameForSetTrafficShape = "GuestWiFi";
    }

    public enum GuestWifiSecurity{
        OPEN,
        WPA2
    }
}

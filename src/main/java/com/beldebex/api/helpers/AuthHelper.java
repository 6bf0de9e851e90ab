/*
 * Holds the device admin login and password as shared, writable static fields; clear puts both
 * back to the values they start with.
 */
package com.beldebex.api.helpers;

public class AuthHelper {
    public static String deviceAdminLogin = "admin";
    public static String deviceAdminPassword = "";

    public static void clear() {
        deviceAdminLogin = "admin";
        deviceAdminPassword = "";
    }
}

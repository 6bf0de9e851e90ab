/*
 * The decrypt call hands back the given string as it is.
 */
package com.beldebex.api.MAG.helpers;

public class EncryptionHelper {

    public static String decrypt(String str, String key) {
        return str;
    }
}

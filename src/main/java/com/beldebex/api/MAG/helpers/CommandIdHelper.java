/*
 * Produces a fresh random UUID string for use as a command id.
 */
package com.beldebex.api.MAG.helpers;

import java.util.UUID;

public class CommandIdHelper {

    public static String generate() {
        return UUID.randomUUID().toString();
    }

}

/*
 * Checked exception holding only a message, with no cause or extra fields.
 */
package com.beldebex.api.exceptions;

public class CallForDeviceGetVersionException extends Exception {
    public CallForDeviceGetVersionException(String s) {
        super(s);
    }
}

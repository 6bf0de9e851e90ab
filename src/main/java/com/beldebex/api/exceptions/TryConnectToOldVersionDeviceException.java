/*
 * Checked, message-only exception with no extra fields or cause constructor.
 */
package com.beldebex.api.exceptions;

public class TryConnectToOldVersionDeviceException extends Exception {
    public TryConnectToOldVersionDeviceException(String s) {
        super(s);
    }
}

/*
 * Checked exception carrying only a message; no cause or code is stored.
 */
package com.beldebex.api.exceptions;

public class TryConnectToOfflineDeviceException extends Exception {
    public TryConnectToOfflineDeviceException(String s) {
        super(s);
    }
}

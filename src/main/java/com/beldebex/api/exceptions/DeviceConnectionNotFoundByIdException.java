/*
 * Checked exception built from a message alone, with no cause constructor.
 */
package com.beldebex.api.exceptions;

public class DeviceConnectionNotFoundByIdException extends Exception {
    public DeviceConnectionNotFoundByIdException(String s) {
        super(s);
    }
}

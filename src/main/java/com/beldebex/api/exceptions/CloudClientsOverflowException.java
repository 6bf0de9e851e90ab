/*
 * Checked exception that carries just a message string and adds no state.
 */
package com.beldebex.api.exceptions;

public class CloudClientsOverflowException extends Exception {
    public CloudClientsOverflowException(String s) {
        super(s);
    }
}

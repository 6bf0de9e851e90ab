/*
 * Checked exception for socket errors with an optional numeric code, which the one-argument
 * constructor leaves null.
 */
package com.beldebex.api.MAG.exceptions;

public class MAGSocketException extends Exception {

    public final Integer code;

    public MAGSocketException(String message) {
        super(message);
        this.code = null;
    }

    public MAGSocketException(String message, Integer code) {
        super(message);
        this.code = code;
    }
}

/*
 * Unchecked exception with no message or cause, so callers need not declare it.
 */
package com.beldebex.api.exceptions;

public class IsNewestKeeneticOsException extends RuntimeException {
    public IsNewestKeeneticOsException() {
        super();
    }
}

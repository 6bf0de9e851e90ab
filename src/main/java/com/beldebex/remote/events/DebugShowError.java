/*
 * Immutable wrapper around a single text string assigned in the constructor.
 */
package com.beldebex.remote.events;

public class DebugShowError {
    public final String text;

    public DebugShowError(String text) {
        this.text = text;
    }
}

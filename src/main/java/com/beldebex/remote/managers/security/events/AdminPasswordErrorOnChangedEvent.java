/*
 * Holds one error text string, fixed at construction in a final field.
 */
package com.beldebex.remote.managers.security.events;

public class AdminPasswordErrorOnChangedEvent {
    public final String firstErrorText;

    public AdminPasswordErrorOnChangedEvent(String firstErrorText) {
        this.firstErrorText = firstErrorText;
    }
}

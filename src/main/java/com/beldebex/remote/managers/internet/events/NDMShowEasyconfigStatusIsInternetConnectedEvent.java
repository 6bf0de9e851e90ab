/*
 * Event with a public, non-final Boolean flag that may be null and can be reassigned after
 * posting.
 */
package com.beldebex.remote.managers.internet.events;

public class NDMShowEasyconfigStatusIsInternetConnectedEvent {
    public Boolean isConnected;

    public NDMShowEasyconfigStatusIsInternetConnectedEvent(Boolean isConnected) {
        this.isConnected = isConnected;
    }
}

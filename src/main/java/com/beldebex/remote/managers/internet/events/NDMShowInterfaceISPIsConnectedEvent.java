/*
 * Event with a mutable Boolean field; the constructor takes a primitive, so the field starts
 * non-null.
 */
package com.beldebex.remote.managers.internet.events;

public class NDMShowInterfaceISPIsConnectedEvent {
    public Boolean isConnected;

    public NDMShowInterfaceISPIsConnectedEvent(boolean isConnected) {
        this.isConnected = isConnected;
    }
}

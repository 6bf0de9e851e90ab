/*
 * Event carrying one boolean flag, set only through the constructor and read through
 * isConnected().
 */
package com.beldebex.remote.managers.internet.events;

public class IsUsbDslConnectedEvent {
    private boolean isConnected;

    public IsUsbDslConnectedEvent(boolean isConnected) {
        this.isConnected = isConnected;
    }

    public boolean isConnected() {
        return isConnected;
    }
}

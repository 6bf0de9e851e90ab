/*
 * Event carrying a device hostname string that is fixed at construction.
 */
package com.beldebex.remote.managers.internet.events;

/**
 * Событие, содержащее hostname
 */
public class ShowSystemGetHostnameEvent {
    public final String hostname;

    public ShowSystemGetHostnameEvent(String hostname) {
        this.hostname = hostname;
    }
}

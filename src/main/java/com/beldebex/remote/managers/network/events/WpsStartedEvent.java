/*
 * Result of a WPS start: the no-argument constructor leaves errorCode null, and the other
 * constructor stores the given code.
 */
package com.beldebex.remote.managers.network.events;

/**
 * Событие запуска WPS
 */

public class WpsStartedEvent {
    public final Integer errorCode;

    public WpsStartedEvent(final Integer errorCode) {
        this.errorCode = errorCode;
    }

    public WpsStartedEvent() {
        errorCode = null;
    }
}

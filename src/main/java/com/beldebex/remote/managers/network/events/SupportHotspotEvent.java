package com.beldebex.remote.managers.network.events;

/**
 * Событие, указывающее на признак поддержки Hotspot
 */

public class SupportHotspotEvent {

    /**
     * A primitive, so it is always true or false, never unknown.
     */
    public final boolean isSupportHotspot;

    public SupportHotspotEvent(final boolean isSupportHotspot) {
        this.isSupportHotspot = isSupportHotspot;
    }
}

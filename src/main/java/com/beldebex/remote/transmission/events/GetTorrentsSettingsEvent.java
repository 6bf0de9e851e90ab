/*
 * Wraps one TransmissionSettings instance so it can be delivered as a single event object.
 */
package com.beldebex.remote.transmission.events;

import com.beldebex.remote.transmission.models.TransmissionSettings;

public class GetTorrentsSettingsEvent {
    public final TransmissionSettings settings;

    public GetTorrentsSettingsEvent(TransmissionSettings settings) {
        this.settings = settings;
    }
}

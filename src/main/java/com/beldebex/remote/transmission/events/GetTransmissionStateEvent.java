/*
 * Wraps one TransmissionManager.TransmissionState value so it can be delivered as a single event
 * object.
 */
package com.beldebex.remote.transmission.events;

import com.beldebex.remote.transmission.TransmissionManager;

public class GetTransmissionStateEvent {
    public final TransmissionManager.TransmissionState state;

    public GetTransmissionStateEvent(TransmissionManager.TransmissionState state) {
        this.state = state;
    }
}

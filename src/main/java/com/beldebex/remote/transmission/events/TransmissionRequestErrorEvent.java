/*
 * Carries the first error text that DaemonTask or TorrentAddTask pull from a failed request's XML.
 */
package com.beldebex.remote.transmission.events;

public class TransmissionRequestErrorEvent {
    public final String firstErrorText;

    public TransmissionRequestErrorEvent(String firstErrorText) {
        this.firstErrorText = firstErrorText;
    }
}

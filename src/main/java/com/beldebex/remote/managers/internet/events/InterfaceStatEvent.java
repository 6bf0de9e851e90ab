/*
 * Event carrying one profile's received and transmitted byte counts together with a timestamp.
 */
package com.beldebex.remote.managers.internet.events;

import com.beldebex.remote.managers.internet.models.profiles.InternetManagerProfile;

public class InterfaceStatEvent {
    public final InternetManagerProfile profile;
    public final Long rxBytes;
    public final Long txBytes;
    /**
     * The counters and the timestamp are boxed types that accept null, so readers must check them
     * before unboxing.
     */
    public final Double timeStamp;

    public InterfaceStatEvent(InternetManagerProfile profile, Long rxBytes, Long txBytes, Double timeStamp) {
        this.profile = profile;
        this.rxBytes = rxBytes;
        this.txBytes = txBytes;
        this.timeStamp = timeStamp;
    }
}

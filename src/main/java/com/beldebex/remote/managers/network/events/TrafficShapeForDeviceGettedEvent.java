package com.beldebex.remote.managers.network.events;

/**
 * Событие, оповещающее о полученных настройках ограничения трафика хоста
 */

public class TrafficShapeForDeviceGettedEvent {
    public final String mac;
    /**
     * Boxed, so the rate may be null.
     */
    public final Integer rate;

    public TrafficShapeForDeviceGettedEvent(final String mac, final Integer rate) {
        this.mac = mac;
        this.rate = rate;
    }
}

package com.beldebex.remote.managers.network.events;

/**
 * Событие, оповещающее о невозможности получения настроек ограничения трафика хоста
 */

public class TrafficShapeForDeviceCantGettedEvent {
    /**
     * Identifies the device whose traffic limit could not be read.
     */
    public final String mac;

    public TrafficShapeForDeviceCantGettedEvent(String mac) {
        this.mac = mac;
    }
}

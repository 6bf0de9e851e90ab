package com.beldebex.remote.managers.network.events;

/**
 * Событие, оповещающее об успешном получении данных трафика интерфейса
 */

public class TrafficShapeForInterfaceGettedEvent {
    public final String interfaceName;
    /**
     * Boxed, so the rate may be null.
     */
    public final Integer rate;

    public TrafficShapeForInterfaceGettedEvent(final String interfaceName, final Integer rate) {
        this.interfaceName = interfaceName;
        this.rate = rate;
    }
}

package com.beldebex.remote.managers.network.events;

/**
 * Событие, оповещающее об ошибке получения данных трафика интерфейса
 */

public class TrafficShapeForInterfaceCantGettedEvent {
    /**
     * Identifies the interface whose traffic data could not be read.
     */
    public final String interfaceName;

    public TrafficShapeForInterfaceCantGettedEvent(String interfaceName) {
        this.interfaceName = interfaceName;
    }
}

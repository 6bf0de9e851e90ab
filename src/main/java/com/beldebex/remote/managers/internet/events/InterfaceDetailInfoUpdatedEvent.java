/*
 * Event naming the one interface whose detail info changed; the name is not checked for null.
 */
package com.beldebex.remote.managers.internet.events;

public class InterfaceDetailInfoUpdatedEvent {
    public final String interfaceName;

    public InterfaceDetailInfoUpdatedEvent(String interfaceName) {
        this.interfaceName = interfaceName;
    }
}

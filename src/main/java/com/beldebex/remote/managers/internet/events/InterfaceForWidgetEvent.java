/*
 * Event holding one internet profile in a final field; its shape matches
 * ActiveInterfaceForWidgetEvent, but EventBus dispatches by type, so subscribers tell the two
 * apart.
 */
package com.beldebex.remote.managers.internet.events;

import com.beldebex.remote.managers.internet.models.profiles.InternetManagerProfile;

public class InterfaceForWidgetEvent {
    public final InternetManagerProfile internetManagerProfile;

    public InterfaceForWidgetEvent(InternetManagerProfile internetManagerProfile) {
        this.internetManagerProfile = internetManagerProfile;
    }
}

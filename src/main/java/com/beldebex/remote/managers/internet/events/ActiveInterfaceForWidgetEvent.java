/*
 * Immutable event carrying one internet profile; the constructor stores the given reference with
 * no null check.
 */
package com.beldebex.remote.managers.internet.events;

import com.beldebex.remote.managers.internet.models.profiles.InternetManagerProfile;

public class ActiveInterfaceForWidgetEvent {
    public final InternetManagerProfile profile;

    public ActiveInterfaceForWidgetEvent(InternetManagerProfile profile) {
        this.profile = profile;
    }
}

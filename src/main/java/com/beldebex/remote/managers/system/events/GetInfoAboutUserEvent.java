/*
 * Carries a single User object in a public final field set at construction.
 */
package com.beldebex.remote.managers.system.events;

import com.beldebex.remote.managers.system.models.User;

public class GetInfoAboutUserEvent {
    public final User user;

    public GetInfoAboutUserEvent(User user) {
        this.user = user;
    }
}

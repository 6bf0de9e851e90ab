/*
 * Carries one flag, set only in the constructor and read through a getter, that tells whether the
 * administrator password is empty.
 */
package com.beldebex.remote.managers.system.events;

public class CheckAdminPasswordEvent {
    private boolean adminPasswordEmpty;

    public CheckAdminPasswordEvent(boolean isEmpty) {
        this.adminPasswordEmpty = isEmpty;
    }

    public boolean isAdminPasswordEmpty() {
        return adminPasswordEmpty;
    }
}

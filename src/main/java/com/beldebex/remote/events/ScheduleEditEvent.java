/*
 * Event carrying a primitive success flag, set by the constructor, read through isSuccess.
 */
package com.beldebex.remote.events;

public class ScheduleEditEvent {
    private boolean success;

    public ScheduleEditEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}

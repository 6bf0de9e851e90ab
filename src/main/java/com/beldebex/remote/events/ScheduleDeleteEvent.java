/*
 * Event carrying a primitive success flag, set by the constructor and read only through isSuccess.
 */
package com.beldebex.remote.events;

public class ScheduleDeleteEvent {

    private boolean success;

    public ScheduleDeleteEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}

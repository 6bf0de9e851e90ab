/*
 * Event object that hands a list of Schedule items to its receivers and keeps the exact list
 * reference it was given.
 */
package com.beldebex.remote.managers.network.events;

import com.beldebex.remote.ui.schedule.model.Schedule;

import java.util.List;

public class GetAllSchedulesEvent {
    public final List<Schedule> schedules;

    public GetAllSchedulesEvent(List<Schedule> schedules) {
        this.schedules = schedules;
    }
}

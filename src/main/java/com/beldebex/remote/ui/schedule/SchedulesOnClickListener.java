package com.beldebex.remote.ui.schedule;

/**
 * Interface for handling schedules actions, sent from {@link com.beldebex.remote.ui.schedule.model.SchedulesAdapterHolder}
 */
public interface SchedulesOnClickListener {
    /**
     * Position is an index into the adapter's schedule list.
     */
    void onOpenSchedule(int position);

    void onDeleteSchedule(int position);

    /**
     * Sent by the "create" row, which has no schedule and therefore no position.
     */
    void onCreateSchedule();
}

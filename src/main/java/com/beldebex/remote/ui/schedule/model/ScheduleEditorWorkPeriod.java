/*
 * Holds one editable work period (a weekday plus a start and end time) and keeps two labels in a
 * row view in step with it. The constructor binds the labels, attaches the one click provider, and
 * starts from a default SchedulePeriod. Each setter writes through to the SchedulePeriod and then
 * calls updateTextFields, so the labels always show the stored values. setTime and the end-time
 * getters convert between an editor end of 00:00 and a stored end of 24:00.
 */
package com.beldebex.remote.ui.schedule.model;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beldebex.remote.R;
import com.beldebex.remote.helpers.CalendarHelper;
import com.beldebex.remote.helpers.StringHelper;
import com.beldebex.remote.ui.schedule.OnSchedulePeriodClickProvider;

public class ScheduleEditorWorkPeriod {

    private View itemView;

    @InjectView(R.id.tvWeekPeriod)
    TextView tvWeekPeriod;

    @InjectView(R.id.tvTimePeriod)
    TextView tvTimePeriod;

    /**
     * Owned by this editor. getSchedulePeriod hands out a copy, while setSchedulePeriod keeps the
     * caller's instance itself, so the caller's later changes to it show up here.
     */
    private SchedulePeriod schedulePeriod;

    public ScheduleEditorWorkPeriod(View itemView, OnSchedulePeriodClickProvider onSchedulePeriodClickProvider) {
        this.itemView = itemView;

        // Must run before updateTextFields, which writes to the injected tvWeekPeriod and
        // tvTimePeriod fields.
        ButterKnife.inject(this, itemView);
        setOnClickListener(onSchedulePeriodClickProvider);
        schedulePeriod = new SchedulePeriod();
        updateTextFields();
    }

    public View getItemView() {
        return itemView;
    }

    public void setSchedulePeriod(SchedulePeriod schedulePeriod) {
        this.schedulePeriod = schedulePeriod;
        updateTextFields();
    }

    /**
     * One provider handles clicks on the weekday label, the time label and the delete icon. It
     * must tell them apart itself, for example by view id.
     */
    public void setOnClickListener(OnSchedulePeriodClickProvider onSchedulePeriodClickProvider) {
        itemView.findViewById(R.id.tvWeekPeriod).setOnClickListener(onSchedulePeriodClickProvider);
        itemView.findViewById(R.id.tvTimePeriod).setOnClickListener(onSchedulePeriodClickProvider);
        itemView.findViewById(R.id.ivDelete).setOnClickListener(onSchedulePeriodClickProvider);
    }

    public void setTime(int hourStartOfDay, int minStartOfDay, int hourEndOfDay, int minEndOfDay) {
        // 00:00 as the end means the end of the day
        if (hourEndOfDay == 0 && minEndOfDay == 0) {
            hourEndOfDay = 24;
            minEndOfDay = 0;
        }

        // swap start and end when the start is later than the end
        boolean startAfterEnd = (hourStartOfDay * 3600000L + minStartOfDay * 60000L) > (hourEndOfDay * 3600000L + minEndOfDay * 60000L);
        
        schedulePeriod.setTime(
                startAfterEnd ? hourEndOfDay : hourStartOfDay,
                startAfterEnd ? minEndOfDay : minStartOfDay,
                startAfterEnd ? hourStartOfDay : hourEndOfDay,
                startAfterEnd ? minStartOfDay : minEndOfDay
        );
        updateTextFields();
    }

    public int getStartHour() {
        return schedulePeriod.getStartHour();
    }

    public int getStartMin() {
        return schedulePeriod.getStartMin();
    }

    /**
     * Reverses the 24:00 mapping from setTime, so callers such as a time picker get 0:00 back.
     */
    public int getEndHour() {
        return schedulePeriod.getEndHour() == 24 ? 0 : schedulePeriod.getEndHour();
    }

    public int getEndMin() {
        return schedulePeriod.getEndHour() == 24 ? 0 : schedulePeriod.getEndMin();
    }

    public void setWeekPeriods(int dowStart, int dowEnd) {
        schedulePeriod.setWeekPeriods(dowStart, dowEnd);
        updateTextFields();
    }

    public int getStartWeekDay() {
        return schedulePeriod.getStartWeekDay();
    }

    public int getEndWeekDay() {
        return schedulePeriod.getEndWeekDay();
    }

    /**
     * Returns a new SchedulePeriod built by its copy constructor, so the caller's changes to the
     * actions it holds don't affect this editor's period.
     */
    public SchedulePeriod getSchedulePeriod() {
        return new SchedulePeriod(schedulePeriod);
    }

    /**
     * Shows only the start weekday. The times come from the first-day actions, which setTime fills
     * with the same values as the last-day actions.
     */
    private void updateTextFields() {
        String dayStr = CalendarHelper.getLocalizedLongWeekDay(schedulePeriod.getStartWeekDay());
        tvWeekPeriod.setText(String.format("%s", StringHelper.getCapFirstLetter(dayStr)));
        tvTimePeriod.setText(String.format("%s - %s", schedulePeriod.getStartTimeString(), schedulePeriod.getEndTimeString()));
    }
}

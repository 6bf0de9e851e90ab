/*
 * Stand-in for material-date-range-picker's TimePickerDialog (com.borax12.materialdaterangepicker,
 * not served by any registry): picks a start and an end time by handing on to Android's own
 * TimePickerDialog twice in turn, titled with the two tab labels, then reports both.
 */
package com.borax12.materialdaterangepicker.time;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;

public class TimePickerDialog extends DialogFragment {

    public interface OnTimeSetListener {
        void onTimeSet(View view, int hourOfDay, int minute, int hourOfDayEnd, int minuteEnd);
    }

    private OnTimeSetListener listener;
    private int hourOfDay;
    private int minute;
    private boolean is24HourMode;
    private int hourOfDayEnd;
    private int minuteEnd;
    private String startTitle;
    private String endTitle;

    public static TimePickerDialog newInstance(OnTimeSetListener listener, int hourOfDay, int minute,
                                               boolean is24HourMode, int hourOfDayEnd, int minuteEnd) {
        TimePickerDialog dialog = new TimePickerDialog();
        dialog.listener = listener;
        dialog.hourOfDay = hourOfDay;
        dialog.minute = minute;
        dialog.is24HourMode = is24HourMode;
        dialog.hourOfDayEnd = hourOfDayEnd;
        dialog.minuteEnd = minuteEnd;
        return dialog;
    }

    public void setTabIndicators(String startTitle, String endTitle) {
        this.startTitle = startTitle;
        this.endTitle = endTitle;
    }

    /**
     * The start picker; setting it opens the end picker, and setting that reports both times.
     * Cancelling either reports nothing.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        android.app.TimePickerDialog start = new android.app.TimePickerDialog(getActivity(), (startView, startHour, startMinute) -> {
            android.app.TimePickerDialog end = new android.app.TimePickerDialog(startView.getContext(), (endView, endHour, endMinute) -> {
                if (listener != null) listener.onTimeSet(endView, startHour, startMinute, endHour, endMinute);
            }, hourOfDayEnd, minuteEnd, is24HourMode);
            end.setTitle(endTitle);
            end.show();
        }, hourOfDay, minute, is24HourMode);
        start.setTitle(startTitle);
        return start;
    }
}

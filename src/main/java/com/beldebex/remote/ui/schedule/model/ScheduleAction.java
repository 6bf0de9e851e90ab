/*
 * Represents one schedule action in two forms: raw strings (type, left, next, dow, time) and
 * values derived from them (isNext, weekDay, leftValue, timeValue). build() derives the values
 * from the strings, and both string-based constructors call it. Plain setters such as
 * setTime(String), setLeft and setNext(String) change only the raw string; the derived value stays
 * the same until build() runs again. A time equal to 24:00 is a special end-of-day value that the
 * time getters report specially.
 */
package com.beldebex.remote.ui.schedule.model;

import com.beldebex.remote.helpers.CalendarHelper;
import com.beldebex.remote.helpers.ParseHelper;
import com.beldebex.remote.helpers.TimeHelper;

import java.io.Serializable;

/**
 * Class containing info for each action in {@link Schedule}
 */
public class ScheduleAction implements Serializable {
    private String type;
    private String left;
    private String next;
    private String dow;
    private String time;
    private boolean isNext;

    private int weekDay;
    private int leftValue;
    private long timeValue;

    public ScheduleAction(String type, String left, String next, String dow, String time) {
        this.type = type;
        this.left = left;
        this.next = next;
        this.dow = dow;
        this.time = time;
        build();
    }

    public ScheduleAction(String type, String left, String next, int dow, String time) {
        this.type = type;
        this.left = left;
        this.next = next;
        // With an empty dow, build() keeps the weekDay that setWeekDay just set instead of parsing
        // a string.
        this.dow = "";
        setWeekDay(dow);
        this.time = time;
        build();
    }

    public ScheduleAction(ScheduleAction action) {
        this.type = action.type;
        this.left = action.left;
        this.next = action.next;
        this.dow = action.dow;
        this.time = action.time;
        this.isNext = action.isNext;
        // The derived values are copied directly, without running build(). setWeekDay runs after
        // dow is copied and clears it, so the copy's dow is always empty.
        this.setWeekDay(action.weekDay);
        this.leftValue = action.leftValue;
        this.timeValue = action.timeValue;
    }

    public void build() {
        // isNext is true only when next is exactly "yes".
        this.isNext = !this.next.isEmpty()
                && this.next.equals("yes");

        // An empty dow keeps the current weekDay, so actions built from a day number are not
        // overwritten.
        this.weekDay = !this.dow.isEmpty() ?
                CalendarHelper.getWeekDayFromString(this.dow) :
                this.weekDay;

        this.leftValue = ParseHelper.intFromString(this.left, 0);
        this.timeValue = TimeHelper.convertTimeStringToTime(this.time, 0L);
    }

    public void setTime(int hour, int min) {
        timeValue = TimeHelper.convertToLongTime(hour, min);
        time = TimeHelper.convertToStringTime(hour, min);
    }

    public void setTime(long timeValue) {
        int hour = TimeHelper.getHourFromMills(timeValue);
        int min = TimeHelper.getMinFromMills(timeValue);
        // timeValue is rebuilt from the extracted hour and minute, so it matches what
        // convertToLongTime produces for that hour and minute.
        this.timeValue = TimeHelper.convertToLongTime(hour, min);
        time = TimeHelper.convertToStringTime(hour, min);
    }

    public int getTimeHour() {
        // For a 24:00 action the hour and minute are read from a timeValue of 0 instead, and
        // getTime returns a 24:00 string.
        return TimeHelper.getHourFromMills(is24H() ? 0 : timeValue);
    }

    public int getTimeMin() {
        return TimeHelper.getMinFromMills(is24H() ? 0 : timeValue);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLeft() {
        return left;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public String getTime() {
        return is24H() ?
                TimeHelper.convertToStringTime(24, 0) : time;
    }

    public String getSourceTime() {
        return time;
    }

    /**
     * Only the raw string changes here; timeValue and is24H stay as they were until build() is
     * called.
     */
    public void setTime(String time) {
        this.time = time;
    }

    public boolean isNext() {
        return isNext;
    }

    public void setNext(boolean isNext) {
        this.isNext = isNext;
    }

    public int getWeekDay() {
        return weekDay;
    }

    public void setWeekDay(int weekDay) {
        this.dow = "";
        // Any multiple of 7, including 0, becomes 7; other values keep their remainder. For
        // example, 8 becomes 1 and 14 becomes 7. dow is cleared so that a later build() keeps this
        // value.
        this.weekDay = weekDay % 7 != 0 ? weekDay % 7 : 7;
    }

    public int getLeftValue() {
        return leftValue;
    }

    public void setLeftValue(int leftValue) {
        this.leftValue = leftValue;
    }

    public long getTimeValue() {
        return timeValue;
    }

    public void setTimeValue(long timeValue) {
        this.timeValue = timeValue;
    }

    public boolean is24H() {
        return timeValue == TimeHelper.convertToLongTime(24, 0);
    }

    @Override
    public String toString() {
        return "ScheduleAction{" +
                "type='" + type + '\'' +
                ", time='" + time + '\'' +
                ", weekDay=" + weekDay +
                ", timeValue=" + timeValue +
                '}';
    }
}

/*
 * Models a schedule period as four ScheduleAction objects: a start and end action on the first
 * day, and a start and end action on the last day. setWeekPeriods gives the first pair the start
 * day and the last pair the end day. Both setTime overloads write the same start and end times to
 * both pairs. Getters read the start from firstDayStart, the time strings and values from
 * firstDayEnd, and the end hour, minute and weekday from lastDayEnd. The ForAction methods turn
 * the weekday numbers into the indexes used for actions.
 */
package com.beldebex.remote.ui.schedule.model;

public class SchedulePeriod {

    private ScheduleAction firstDayStart;
    private ScheduleAction firstDayEnd;
    private ScheduleAction lastDayStart;
    private ScheduleAction lastDayEnd;

    /**
     * Default period: Monday 00:00 to 01:00 on both pairs.
     */
    public SchedulePeriod() {
        this.firstDayStart = new ScheduleAction("start", "", "", "Mon", "00:00");
        this.firstDayEnd = new ScheduleAction("end", "", "", "Mon", "01:00");
        this.lastDayStart = new ScheduleAction("start", "", "", "Mon", "00:00");
        this.lastDayEnd = new ScheduleAction("end", "", "", "Mon", "01:00");
    }

    /**
     * Keeps the given action instances as they are; later setters change those shared objects.
     */
    public SchedulePeriod(ScheduleAction firstDayStart, ScheduleAction firstDayEnd, ScheduleAction lastDayStart, ScheduleAction lastDayEnd) {
        this.firstDayStart = firstDayStart;
        this.firstDayEnd = firstDayEnd;
        this.lastDayStart = lastDayStart;
        this.lastDayEnd = lastDayEnd;
    }

    /**
     * Builds each action with ScheduleAction's copy constructor, so setters on the copy don't
     * reach rhs's action objects.
     */
    public SchedulePeriod(SchedulePeriod rhs) {
        this.firstDayStart = new ScheduleAction(rhs.firstDayStart);
        this.firstDayEnd = new ScheduleAction(rhs.firstDayEnd);
        this.lastDayStart = new ScheduleAction(rhs.lastDayStart);
        this.lastDayEnd = new ScheduleAction(rhs.lastDayEnd);
    }

    public int getStartWeekDay() {
        return firstDayStart.getWeekDay();
    }

    public int getEndWeekDay() {
        return lastDayEnd.getWeekDay();
    }

    public void setWeekPeriods(int startDay, int endDay) {
        firstDayStart.setWeekDay(startDay);
        firstDayEnd.setWeekDay(startDay);

        lastDayStart.setWeekDay(endDay);
        lastDayEnd.setWeekDay(endDay);
    }

    public long getStartTime() {
        return firstDayStart.getTimeValue();
    }

    public long getEndTime() {
        return firstDayEnd.getTimeValue();
    }

    public String getStartTimeString() {
        return firstDayStart.getTime();
    }

    public String getEndTimeString() {
        return firstDayEnd.getTime();
    }

    public void setTime(int hourStartOfDay, int minStartOfDay, int hourEndOfDay, int minEndOfDay) {
        firstDayStart.setTime(hourStartOfDay, minStartOfDay);
        firstDayEnd.setTime(hourEndOfDay, minEndOfDay);

        lastDayStart.setTime(hourStartOfDay, minStartOfDay);
        lastDayEnd.setTime(hourEndOfDay, minEndOfDay);
    }

    public void setTime(long startTime, long endTime) {
        firstDayStart.setTime(startTime);
        firstDayEnd.setTime(endTime);

        lastDayStart.setTime(startTime);
        lastDayEnd.setTime(endTime);
    }

    public int getStartHour() {
        return firstDayStart.getTimeHour();
    }

    public int getStartMin() {
        return firstDayStart.getTimeMin();
    }

    /**
     * Reads lastDayEnd, while getEndTime and getEndTimeString read firstDayEnd. They agree only
     * while the setters keep both pairs on the same times.
     */
    public int getEndHour() {
        return lastDayEnd.getTimeHour();
    }

    public int getEndMin() {
        return lastDayEnd.getTimeMin();
    }

    /**
     *
     * конвертируем понедельник в 0
     */
    public int getFirstDayForAction() {
        // Traced: a start weekday of 1 gives 6, 2 gives 0 and 7 gives 5.
        return getStartWeekDay() == 1 ? 6 : getStartWeekDay() - 2;
    }

    public int getFirstDowForAction() {
        // Traced: a start weekday of 1 gives 0, 2 gives 1 and 7 gives 6.
        return getStartWeekDay() == 1 ? 0 : getStartWeekDay() - 1;
    }

    public int getLastDayForAction() {
        // When the last end is a 24H action the result is the first day plus one, with no wrap; a
        // first day of 6 gives 7.
        return lastDayEnd.is24H() ? getFirstDayForAction() + 1 : getFirstDayForAction();
    }

    public int getLastDowForAction() {
        return lastDayEnd.is24H() ? getFirstDowForAction() + 1 : getFirstDowForAction();
    }

    /**
     * Counts days forward from the start weekday to the end weekday, wrapping past the end of the
     * week. Start 3 to end 2 gives −1 + 7 = 6; start 7 to end 1 gives 7 − 6 = 1; equal days give
     * 0.
     */
    public int getDaysBetweenStartAndEnd() {
        int a = getStartWeekDay() - 1;
        a = (a == 0) ? 7 : a;
        int b = getEndWeekDay() - 1;
        b = (b == 0) ? 7 : b;

        int ag = b - a;

        if (ag < 0) {
            ag = 7 + ag;
        }
        return ag;
    }

    @Override
    public String toString() {
        return "SchedulePeriod{" +
                "firstDayStart=" + firstDayStart +
                ", firstDayEnd=" + firstDayEnd +
                ", lastDayStart=" + lastDayStart +
                ", lastDayEnd=" + lastDayEnd +
                '}';
    }
}

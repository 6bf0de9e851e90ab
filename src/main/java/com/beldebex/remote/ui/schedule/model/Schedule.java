/*
 * Holds one named schedule: an ordered list of start and stop actions plus the devices assigned to
 * it. getWorkIntervals pairs each start with its stop and splits spans that cross days into one
 * pair per day. The result is then sorted by week day and by time. Device assignments are added
 * one at a time by MAC address, and callers get a copy of them.
 */
package com.beldebex.remote.ui.schedule.model;

import android.util.Pair;

import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.managers.network.models.LocalNetworkDeviceModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Named schedule with its actions and assigned devices
 */
public class Schedule implements Serializable{
    private String name;
    private String description;

    private ArrayList<ScheduleAction> scheduleActions = new ArrayList<>();
    /**
     * Maps MAC address to device name. Insertion order is kept, and re-adding a MAC replaces its
     * name.
     */
    private Map<String, String> devisesList = new LinkedHashMap<>();

    public Schedule(String name) {
        this.name = name;
        this.description = "";
    }

    public Schedule(String name, String description) {
        this.name = name;
        this.description = description;
    }

    public void setScheduleActions(ArrayList<ScheduleAction> scheduleActions) {
        this.scheduleActions = scheduleActions;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Splits start/stop pairs into per-day intervals, sorted from Monday to Sunday.
     */
    public ArrayList<Pair<ScheduleAction, ScheduleAction>> getWorkIntervals() {
        ArrayList<Pair<ScheduleAction, ScheduleAction>> workIntervals = new ArrayList<>();
        for (int i = 0; i < scheduleActions.size(); i++) {
            LogHelper.d(scheduleActions.get(i).toString());
        }

        for (int i = 0; i < scheduleActions.size(); i++) {
            ScheduleAction scheduleAction = scheduleActions.get(i);
            if (!scheduleAction.getType().equals("start")) {
                continue;
            }
            ScheduleAction actionStop = null;
            // The stop that pairs with a start is the first stop found after it in the list, not
            // the stop nearest in time.
            for (int j = i + 1; j < scheduleActions.size() && actionStop == null; j++) {
                if (scheduleActions.get(j).getType().equals("stop")) {
                    actionStop = scheduleActions.get(j);
                }
            }
            // With no later stop, a stop in first position is taken as the end of a span that
            // wraps past the end of the list. Otherwise the start is dropped.
            if (actionStop == null && scheduleActions.get(0).getType().equals("stop")) {
                actionStop = scheduleActions.get(0);
            }
            if (actionStop == null) {
                continue;
            }
            // Same day: one pair of copies, so edits to the result never touch the stored actions.
            if (actionStop.getWeekDay() == scheduleAction.getWeekDay()) {
                workIntervals.add(new Pair<>(new ScheduleAction(scheduleAction), new ScheduleAction(actionStop)));
            } else {
                int delta;
                if (scheduleAction.getWeekDay() > actionStop.getWeekDay()) {
                    // Wrapping span, for example start on day 6 and stop on day 2 at a time other
                    // than 0: delta = (7 - 6 + 2) + 1 = 4, covering days 6, 7, 1 and 2. A stop at
                    // time 0 drops the last day, giving 3.
                    delta = (7 - scheduleAction.getWeekDay() + actionStop.getWeekDay()) + (actionStop.getTimeValue() == 0 ? 0 : 1);
                } else {
                    // For example, start on day 2 and stop on day 4 at a time other than 0: delta
                    // = 1 + 2 + 0 = 3, covering days 2, 3 and 4. A stop at time 0 gives 2.
                    delta = 1 + (Math.abs(actionStop.getWeekDay() - scheduleAction.getWeekDay()) + (actionStop.getTimeValue() == 0 ? -1 : 0));
                }
                LogHelper.d("intervalSize:" + delta);
                for (int count = 0; count < delta; count++) {
                    ScheduleAction actionStart = null;
                    ScheduleAction stopAction = null;
                    if (count == 0) {
                        actionStart = new ScheduleAction(scheduleAction);
                        stopAction = new ScheduleAction("stop", "", "", scheduleAction.getWeekDay(), "24:00");
                    } else if (count == delta - 1) {
                        // A stop at 00:00 ends the day before; the stored stop action keeps its day.
                        int stopDay = actionStop.getTimeValue() == 0 ? actionStop.getWeekDay() - 1 : actionStop.getWeekDay();
                        // If the stop is on day 1 at time 0, stopDay is 0, and setWeekDay inside
                        // the constructor turns it into 7.
                        actionStart = new ScheduleAction("start", "", "", stopDay, "00:00");
                        stopAction = new ScheduleAction(actionStop.getType(), actionStop.getLeft(), actionStop.getNext(), stopDay, actionStop.getTimeValue() == 0 ? "24:00" : actionStop.getSourceTime());
                    } else {
                        // Middle days are whole days. The day number wraps past 7, so 6 + 2 = 8
                        // becomes 1.
                        int dow = (scheduleAction.getWeekDay() + count);
                        while (dow > 7) {
                            dow -= 7;
                        }
                        actionStart = new ScheduleAction("start", "", "", dow, "00:00");
                        stopAction = new ScheduleAction("stop", "", "", dow, "24:00");
                    }
                    workIntervals.add(new Pair<>(actionStart, stopAction));
                }
            }
        }
        LogHelper.d("workIntervals.size():" + workIntervals.size());
        for (int i = 0; i < workIntervals.size(); i++) {
            LogHelper.d("start:" + workIntervals.get(i).first.toString() + ", stop:" + workIntervals.get(i).second.toString());
        }

        Collections.sort(workIntervals, (pair1, pair2) -> {
            // Day 1 gets sort key 7 and every other day moves down by one, so day 2 sorts first
            // and day 1 last. Within a day, the earlier start timeValue comes first.
            int a = pair1.first.getWeekDay() != 1 ? pair1.first.getWeekDay() - 1 : 7;
            int b = pair2.first.getWeekDay() != 1 ? pair2.first.getWeekDay() - 1 : 7;

            int sub = a - b;
            if (sub != 0) {
                return sub;
            }
            return (int) (pair1.first.getTimeValue() - pair2.first.getTimeValue());
        });

        return workIntervals;
    }

    public void addNewDevice(LocalNetworkDeviceModel device) {
        devisesList.put(device.mac, device.name);
    }

    public Map<String, String> getDeviceNames() {
        // A copy is returned, so callers cannot change the stored assignments.
        return new LinkedHashMap<>(devisesList);
    }
}

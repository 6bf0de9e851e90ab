/*
 * Edits one network schedule, made of a name, a list of weekly work periods and, when editing, the
 * devices the schedule covers. onCreate chooses create or edit mode by whether the launching
 * intent carries EXTRA_SCHEDULE. It then fills the rows from that schedule or adds one blank
 * period. Each row is a ScheduleEditorWorkPeriod kept in workPeriods and shown in
 * llPeriodsContainer, and row clicks return through OnSchedulePeriodClickProvider with the row's
 * index. saveData merges overlapping periods, passes them to ScheduleManager and shows loading,
 * and the outcome arrives later as a ScheduleEditEvent.
 */
package com.beldebex.remote.ui.schedule;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.borax12.materialdaterangepicker.time.TimePickerDialog;
import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.R;
import com.beldebex.remote.events.ScheduleEditEvent;
import com.beldebex.remote.helpers.CalendarHelper;
import com.beldebex.remote.helpers.FabricHelper;
import com.beldebex.remote.managers.network.ScheduleManager;
import com.beldebex.remote.ui.BaseActivityWithSaveLogic;
import com.beldebex.remote.ui.network.OneConnectedDeviceActivity;
import com.beldebex.remote.ui.schedule.model.Schedule;
import com.beldebex.remote.ui.schedule.model.ScheduleAction;
import com.beldebex.remote.ui.schedule.model.ScheduleEditorWorkPeriod;
import com.beldebex.remote.ui.schedule.model.SchedulePeriod;
import com.beldebex.remote.ui.widgets.WheelPicker;

import java.util.ArrayList;
import java.util.Map;

public class ScheduleEditorActivity extends BaseActivityWithSaveLogic implements OnSchedulePeriodClickProvider.OnSchedulePeriodClickListener {


    public static final String EXTRA_TOTAL_SCHEDULES_COUNT = "EXTRA_TOTAL_SCHEDULES_COUNT";
    public static final String EXTRA_SCHEDULE = "EXTRA_SCHEDULE";
    public static final String EXTRA_HOTSPOTSUPPORT = "EXTRA_HOTSPOTSUPPORT";

    @InjectView(R.id.etName)
    EditText etName;

    @InjectView(R.id.llPeriodsContainer)
    LinearLayout llPeriodsContainer;

    @InjectView(R.id.llDevicesContainer)
    LinearLayout llDevicesContainer;

    @InjectView(R.id.tvNoDevices)
    TextView tvNoDevices;


    /**
     * The index in this list is the position each row's click provider reports, so the list order
     * must match the order of the rows in llPeriodsContainer.
     */
    private ArrayList<ScheduleEditorWorkPeriod> workPeriods = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_create_ethernet_schedules);

        ButterKnife.inject(this);

        Intent intentWithExtra = getIntent();
        // Without an intent the mode cannot be told, so the screen closes at once.
        if (intentWithExtra == null) {
            finish();
            return;
        }

        // The same EXTRA_SCHEDULE check is repeated in saveData, so both places agree on edit
        // versus create.
        if (intentWithExtra.hasExtra(EXTRA_SCHEDULE)) {
            Schedule schedule = (Schedule) getIntent().getSerializableExtra(EXTRA_SCHEDULE);
            loadEditedSchedule(schedule);
            FabricHelper.logEvent("schedule-edit");
        } else {
            // The count of existing schedules, 0 when absent, is used to build a default name and
            // again in saveData to create the schedule.
            int schedulesCount = intentWithExtra.getIntExtra(EXTRA_TOTAL_SCHEDULES_COUNT, 0);
            etName.setText(ScheduleManager.getEmptyScheduleName(schedulesCount));
            addNewPeriod();
            FabricHelper.logEvent("schedule-add");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean res = super.onCreateOptionsMenu(menu);
        onDataChanged();
        return res;
    }

    @Override
    public void saveData() {

        ArrayList<SchedulePeriod> schedulePeriods = new ArrayList<>();
        for (ScheduleEditorWorkPeriod scheduleEditorWorkPeriod : workPeriods)
            schedulePeriods.add(new SchedulePeriod(scheduleEditorWorkPeriod.getSchedulePeriod()));


        // Merge schedule periods
        for (int i = 0; i < schedulePeriods.size(); i++) {
            // Because the loop stops once j reaches i, each period is compared only with the
            // periods before it, and at i = 0 nothing runs.
            for (int j = 0; i != j && j < schedulePeriods.size() && i < schedulePeriods.size(); j++) {

                SchedulePeriod schedulePeriod1 = schedulePeriods.get(i);
                SchedulePeriod schedulePeriod2 = schedulePeriods.get(j);

                // Two periods overlap when the second one's start or end lies inside the first, or
                // the first lies inside the second, bounds included. So touching times such as 60–120 and 120–180 on the same start
                // weekday merge to 60–180.
                boolean crossStart = schedulePeriod1.getStartTime() <= schedulePeriod2.getStartTime() && schedulePeriod2.getStartTime() <= schedulePeriod1.getEndTime();
                boolean crossEnd = schedulePeriod1.getStartTime() <= schedulePeriod2.getEndTime() && schedulePeriod2.getEndTime() <= schedulePeriod1.getEndTime();
                boolean contained = schedulePeriod2.getStartTime() <= schedulePeriod1.getStartTime() && schedulePeriod1.getEndTime() <= schedulePeriod2.getEndTime();

                // Example: rows A 60–120 and B 30–90 on one weekday. At i = 1 and j = 0, B is
                // period1 and A is period2, and crossStart holds because 30 <= 60 <= 90, so both
                // are replaced by a single 30–120 period.
                if (schedulePeriod1.getStartWeekDay() == schedulePeriod2.getStartWeekDay() && (crossStart || crossEnd || contained)) {
                    long unifiedTimeStart = Math.min(schedulePeriod1.getStartTime(), schedulePeriod2.getStartTime());
                    long unifiedTimeEnd = Math.max(schedulePeriod1.getEndTime(), schedulePeriod2.getEndTime());

                    // The merged period starts as a copy of period1 with only its time replaced,
                    // so its other fields come from period1.
                    SchedulePeriod schedulePeriod = new SchedulePeriod(schedulePeriod1);
                    schedulePeriod.setTime(unifiedTimeStart, unifiedTimeEnd);

                    // The periods are removed by object rather than by index, since the first
                    // removal would shift the index of the second.
                    schedulePeriods.remove(schedulePeriod2);
                    schedulePeriods.remove(schedulePeriod1);
                    schedulePeriods.add(schedulePeriod);

                    // Setting i to -1 makes the outer loop's i++ restart the scan at 0, because
                    // the list has changed. Each merge shrinks the list by one, so the rescans
                    // end.
                    i = -1;
                    break;
                }
            }
        }

        Intent intentWithExtra = getIntent();
        // With no intent the merged periods are discarded and nothing is saved.
        if (intentWithExtra == null)
            return;

        if (intentWithExtra.hasExtra(EXTRA_SCHEDULE)) {
            Schedule schedule = (Schedule) getIntent().getSerializableExtra(EXTRA_SCHEDULE);
            ScheduleManager.editSchedule(schedule, etName.getText().toString().trim(), schedulePeriods);
        } else {
            int schedulesCount = intentWithExtra.getIntExtra(EXTRA_TOTAL_SCHEDULES_COUNT, 0);
            ScheduleManager.createSchedule(schedulesCount, etName.getText().toString().trim(), schedulePeriods);
        }

        // The result does not come back from this call, and the loading state stays until
        // onEventMainThread handles the ScheduleEditEvent.
        showDefaultLoading();
    }

    @OnClick(R.id.llAddPeriod)
    public void addNewWorkPeriod() {
        addNewPeriod();
    }


    @Override
    public void onPeriodClick(View v, int position) {
        // The provider passes the clicked view, so its id picks the action, and clicks on any
        // other id are ignored.
        switch (v.getId()) {
            case R.id.tvWeekPeriod:
                setPeriodWeeks(position);
                break;

            case R.id.tvTimePeriod:
                setPeriodTime(position);
                break;

            case R.id.ivDelete:
                deletePeriod(position);
                break;

            default:
                break;
        }
    }


    public void onEventMainThread(final ScheduleEditEvent event) {
        // Events that arrive while the screen is not visible are dropped, so no toast appears and
        // the screen does not close.
        if (!isVisible) return;
        Toast.makeText(this, event.isSuccess() ? R.string.activity_create_ethernet_schedules_createSuccess : R.string.activity_create_ethernet_schedules_createUnsuccess, Toast.LENGTH_SHORT).show();
        // Only success closes the editor, and on failure the user's input stays for another try.
        if (event.isSuccess())
            finish();
    }


    private void setPeriodWeeks(int position) {
        // Weekdays are stored from 1 and the wheel counts from 0. A stored 3 opens at index 2, and
        // picking index 0 stores 1 as both start and end weekday.
        WheelPicker picker = WheelPicker.getInstance(CalendarHelper.getLocalizedWeekDays(), workPeriods.get(position).getStartWeekDay() - 1, weekDay -> {
            ScheduleEditorWorkPeriod workPeriod = workPeriods.get(position);
            workPeriod.setWeekPeriods(weekDay + 1, weekDay + 1);
        });
        picker.show(getSupportFragmentManager(), "TwoWheelPicker");
    }

    private void setPeriodTime(int position) {
        // The callback looks up the row by position when the time is chosen, and the dialog opens
        // on the row's current start and end times. The boolean argument selects the picker's
        // 24-hour mode.
        TimePickerDialog dialog = TimePickerDialog.newInstance((radialPickerLayout, hourOfDayStart, minuteStart, hourOfDayEnd, minuteEnd) -> {
                    LogHelper.d("Start time " + hourOfDayStart + ":" + minuteStart + ", end time " + hourOfDayEnd + ":" + minuteEnd);
                    ScheduleEditorWorkPeriod workPeriod = workPeriods.get(position);
                    workPeriod.setTime(hourOfDayStart, minuteStart, hourOfDayEnd, minuteEnd);
                },
                workPeriods.get(position).getStartHour(),
                workPeriods.get(position).getStartMin(),
                true, workPeriods.get(position).getEndHour(), workPeriods.get(position).getEndMin());
        dialog.setTabIndicators(getString(R.string.activity_create_ethernet_schedules_timePicker_from), getString(R.string.activity_create_ethernet_schedules_timePicker_to));
        dialog.show(getFragmentManager(), "Timepickerdialog");
    }


    private void deletePeriod(int position) {
        // Positions past the end of the list are ignored.
        if (position < workPeriods.size()) {
            workPeriods.remove(position);
            // Rebuilding the rows gives every row a new provider with its new index. For example,
            // after deleting position 1 of 3, the former row 2 now reports 1.
            updateWorkPeriodsUi();
        }
    }


    private void addNewPeriod() {
        addPeriod(null);
    }

    private void addPeriod(SchedulePeriod schedulePeriod) {
        View viewWorkPeriod = LayoutInflater.from(this).inflate(R.layout.activity_create_ethernet_schedules_work_period, llPeriodsContainer, false);
        // The list size before adding is the index this row will have, so the provider reports the
        // right position.
        ScheduleEditorWorkPeriod scheduleEditorWorkPeriod = new ScheduleEditorWorkPeriod(viewWorkPeriod, new OnSchedulePeriodClickProvider(workPeriods.size(), this));
        if (schedulePeriod != null)
            scheduleEditorWorkPeriod.setSchedulePeriod(schedulePeriod);
        llPeriodsContainer.addView(scheduleEditorWorkPeriod.getItemView());
        workPeriods.add(scheduleEditorWorkPeriod);
    }

    private void updateWorkPeriodsUi() {
        // All rows are detached and added again in list order, which keeps the rows on screen
        // matching workPeriods.
        llPeriodsContainer.removeAllViews();
        llPeriodsContainer.invalidate();

        for (int i = 0; i < workPeriods.size(); i++) {
            OnSchedulePeriodClickProvider provider = new OnSchedulePeriodClickProvider(i, this);
            workPeriods.get(i).setOnClickListener(provider);
            llPeriodsContainer.addView(workPeriods.get(i).getItemView());
        }
    }

    private void addDevice(String mac, String name) {
        // The device row is inflated without being attached, and it is then added to
        // llDevicesContainer.
        View viewDevice = LayoutInflater.from(this).inflate(R.layout.activity_create_ethernet_schedules_device, llPeriodsContainer, false);
        viewDevice.setOnClickListener(view -> showDeviceCard(mac));
        ((TextView) viewDevice.findViewById(R.id.tvName)).setText(name);
        llDevicesContainer.addView(viewDevice);
    }

    private void showDeviceCard(String mac) {
        Intent intent = new Intent(this, OneConnectedDeviceActivity.class);
        intent.putExtra("MAC", mac);
        // The hotspot flag is passed on from this screen's own intent and is false when absent.
        intent.putExtra("IS_SUPPORT_HOTSPOT", getIntent().getBooleanExtra(EXTRA_HOTSPOTSUPPORT, false));

        this.startActivity(intent);
    }

    private void loadEditedSchedule(Schedule schedule) {
        // An empty description falls back to the schedule's name.
        String description = schedule.getDescription().isEmpty() ? schedule.getName() : schedule.getDescription();
        etName.setText(description);

        for (Pair<ScheduleAction, ScheduleAction> pair : schedule.getWorkIntervals()) {
            // Each pair of actions from the schedule becomes one row, in the order the schedule
            // gives them.
            addPeriod(new SchedulePeriod(pair.first, pair.second, pair.first, pair.second));
        }

        Map<String, String> deviceNames = schedule.getDeviceNames();
        for (String deviceMac : deviceNames.keySet())
            addDevice(deviceMac, deviceNames.get(deviceMac));

        // The "no devices" text shows only when the schedule names no device. This runs only in
        // edit mode.
        tvNoDevices.setVisibility(deviceNames.size() > 0 ? View.GONE : View.VISIBLE);
    }
}

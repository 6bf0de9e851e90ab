/*
 * Shows the schedules screen, which fills in from several asynchronous replies rather than one
 * call. Each onResume, loadData fires the schedule, interface and hotspot requests, and the
 * replies arrive as onEventMainThread callbacks on the main thread. A GetAllSchedulesEvent
 * rebuilds the shared schedules list and then asks for connected devices. The devices reply and
 * the hotspot reply each funnel into onAllReceive, which stops the spinner once both parts are
 * ready. Taps arrive through SchedulesOnClickListener with row positions into the same list that
 * the adapter reads.
 */
package com.beldebex.remote.ui.schedule;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.beldebex.remote.R;
import com.beldebex.remote.events.ScheduleDeleteEvent;
import com.beldebex.remote.helpers.FabricHelper;
import com.beldebex.remote.managers.internet.InternetManager;
import com.beldebex.remote.managers.network.HotspotManager;
import com.beldebex.remote.managers.network.NetworkDevicesManager;
import com.beldebex.remote.managers.network.ScheduleManager;
import com.beldebex.remote.managers.network.events.GetAllSchedulesEvent;
import com.beldebex.remote.managers.network.events.GetConnectedDevicesEvent;
import com.beldebex.remote.managers.network.events.SupportHotspotEvent;
import com.beldebex.remote.managers.network.models.LocalNetworkDeviceModel;
import com.beldebex.remote.ui.BaseActivity;
import com.beldebex.remote.ui.schedule.model.Schedule;

import java.util.ArrayList;

/**
 * Lists schedules followed by a null "create" row. The list is fully redrawn once the schedules,
 * their device assignments and hotspot support have all arrived.
 */
public class SchedulesActivity extends BaseActivity implements SchedulesOnClickListener, SwipeRefreshLayout.OnRefreshListener {
    @InjectView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The adapter holds this same list instance, so every change made to schedules here must be
     * followed by a notify call on the adapter.
     */
    private SchedulesAdapter schedulesAdapter;
    private ArrayList<Schedule> schedules = new ArrayList<>();
    /**
     * A null value means the hotspot reply has not arrived yet, and onAllReceive waits until it is
     * set.
     */
    private Boolean isSupportHotspot = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ethernet_schedules);
        ButterKnife.inject(this);

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(
                R.color.ptr_blue,
                R.color.ptr_green,
                R.color.ptr_yellow,
                R.color.ptr_red);

        schedulesAdapter = new SchedulesAdapter(this, schedules);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(schedulesAdapter);

        FabricHelper.logEvent("schedule-list");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes changes made in ScheduleEditorActivity show up when the
        // user comes back.
        loadData();
    }

    @Override
    public void onOpenSchedule(int position) {
        openSchedule(position);
    }

    @Override
    public void onDeleteSchedule(int position) {
        // The position is captured when the dialog opens and is only used if the user confirms.
        new MaterialDialog.Builder(this)
                .title(R.string.activity_create_ethernet_schedules_deleteDialogContent)
                .positiveText(R.string.yes)
                .negativeText(R.string.no)
                .onPositive((dialog, which) -> deleteSchedule(position))
                .show();
    }

    @Override
    public void onCreateSchedule() {
        // Null entries are skipped because the trailing null is the create row, not a schedule.
        ArrayList<String> names = new ArrayList<>();
        for (Schedule schedule : schedules) {
            if (schedule != null) {
                names.add(schedule.getName());
            }
        }

        // first free default name index
        int cnt = 0;
        while (names.contains(ScheduleManager.getEmptyScheduleName(cnt)))
            cnt++;

        // For example, if the default names for 0 and 1 are taken but not 2, cnt is 2 and the
        // editor receives 2.
        startActivity(new Intent(this, ScheduleEditorActivity.class)
                .putExtra("EXTRA_TOTAL_SCHEDULES_COUNT", cnt));
    }

    /**
     * EventBus callback
     *
     * @param event response event
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(GetAllSchedulesEvent event) {
        if (!isVisible) {
            return;
        }
        // The list is replaced rather than merged. The null appended after the loaded schedules
        // keeps the create row last, and an empty reply still leaves one row.
        schedules.clear();
        if (event.schedules != null) {
            schedules.addAll(event.schedules);
        }
        schedules.add(null);
        schedulesAdapter.notifyDataSetChanged();
        // Device assignment is requested second, and the list is redrawn again once devices are
        // known.
        NetworkDevicesManager.getConnectedDevices();
    }

    /**
     * EventBus callback
     *
     * @param event response event
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(GetConnectedDevicesEvent event) {
        if (!isVisible) {
            return;
        }

        // Each schedule is compared by name with the schedule of every device in the static
        // LocalNetworkDeviceModel.devices map. addNewDevice keys by MAC address, so the same
        // device matched twice is stored once.
        for (Schedule schedule : schedules) {
            for (String mac : LocalNetworkDeviceModel.devices.keySet()) {
                LocalNetworkDeviceModel device = LocalNetworkDeviceModel.devices.get(mac);
                if (schedule != null && device.schedule != null &&
                        device.schedule.getName().equals(schedule.getName())) {
                    schedule.addNewDevice(device);
                }
            }
        }

        onAllReceive();
    }

    /**
     * EventBus callback
     *
     * @param event response event
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(ScheduleDeleteEvent event) {
        if (!isVisible) {
            return;
        }
        // A full reload follows whether or not the delete succeeded, so the list always ends up
        // matching the data that was fetched.
        Toast.makeText(SchedulesActivity.this, event.isSuccess() ? R.string.activity_ethernet_schedules_deleteSuccess :
                R.string.activity_ethernet_schedules_deleteUnsuccess, Toast.LENGTH_SHORT).show();
        loadData();
    }

    /**
     * EventBus callback
     *
     * @param event response event
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(SupportHotspotEvent event) {
        // This event is not filtered by isVisible, so the flag is stored even while the screen is
        // hidden; onAllReceive then checks visibility itself.
        isSupportHotspot = event.isSupportHotspot;
        onAllReceive();
    }

    private void onAllReceive() {
        // The spinner keeps running until a schedules reply (size is at least 1 because of the
        // null row) and the hotspot flag have both arrived while the screen is visible.
        if (isVisible &&
                isSupportHotspot != null &&
                schedules.size() > 0) {
            schedulesAdapter.notifyDataSetChanged();
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    private void loadData() {
        // The spinner is turned on here and is only turned off in onAllReceive, after the device
        // and hotspot replies.
        swipeRefreshLayout.setRefreshing(true);
        InternetManager.getInterfacesList();
        ScheduleManager.getAllSchedules();
        HotspotManager.checkIfModuleExists();
    }

    private void deleteSchedule(int position) {
        swipeRefreshLayout.setRefreshing(true);
        // The name is read before the row is removed. The row disappears at once, and a full
        // reload follows on every ScheduleDeleteEvent.
        ScheduleManager.deleteSchedule(schedules.get(position).getName());
        schedules.remove(position);
        schedulesAdapter.notifyItemRemoved(position);
    }

    private void openSchedule(int position) {
        // The count excludes the trailing create row; with three schedules the list size is 4 and
        // the value sent is 3.
        startActivity(new Intent(SchedulesActivity.this, ScheduleEditorActivity.class)
                .putExtra("EXTRA_SCHEDULE", schedules.get(position))
                .putExtra("EXTRA_HOTSPOTSUPPORT", isSupportHotspot)
                .putExtra("EXTRA_TOTAL_SCHEDULES_COUNT", schedules.size() - 1));
    }

    @Override
    public void onRefresh() {
        // A swipe repeats only the schedule and interface requests. The hotspot flag kept from the
        // last load lets onAllReceive finish once devices arrive.
        InternetManager.getInterfacesList();
        ScheduleManager.getAllSchedules();
    }
}

/*
 * Lets the user pick a router connection to receive the torrent passed as the launching intent's
 * data string, connects to it, and then opens TorrentsListActivity with that data. onResume
 * redirects to device setup when there are no connections, connects on its own when there is
 * exactly one supported connection, and starts a list refresh loop that re-reads
 * ConnectAPI.getList() and checks each connection's status every 60 seconds. Connection results
 * reach resultHandler, which posts a HideLoaderEvent; the EventBus handler hides the loader and
 * shows an alert on failure. A 60-second hideLoader timeout on the shared handler covers the case
 * where no result arrives, and onPause stops the refresh loop.
 */
package com.beldebex.remote.ui.transmission;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beldebex.api.ConnectAPI;
import com.beldebex.api.connect.Connection;
import com.beldebex.api.helpers.MultipleNetworkHelper;
import com.beldebex.api.helpers.ToastHelper;
import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.R;
import com.beldebex.remote.RemoteApplication;
import com.beldebex.remote.events.AuthorizationNeededEvent;
import com.beldebex.remote.events.DeviceListUpdatedEvent;
import com.beldebex.remote.events.HideLoaderEvent;
import com.beldebex.remote.helpers.AddDeviceHelper;
import com.beldebex.remote.helpers.DeviceStatusHelper;
import com.beldebex.remote.transmission.TransmissionManager;
import com.beldebex.remote.ui.BaseActivity;
import com.beldebex.remote.ui.addDevice.SelectDeviceActivity;
import com.beldebex.remote.ui.addDevice.SelectDeviceAdapter;
import com.beldebex.remote.ui.networkPage.NetworkPageActivity;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;

public class SelectDeviceForTransmissionActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    //region BindViews

    @InjectView(com.beldebex.remote.R.id.lvSelectDevice)
    ListView lvSelectDevice;

    @InjectView(com.beldebex.remote.R.id.selectDeviceContainer)
    SwipeRefreshLayout mSwipeRefreshLayout;

    //endregion


    //region Fields


    final Handler handler = new Handler();
    /**
     * A null value means no refresh loop is active. startListUpdating builds a new loop only when
     * this is null, so onPause and updateListImmediately remove its callbacks and null it first.
     */
    private Runnable listUpdateRunner;
    /**
     * Latest snapshot of ConnectAPI.getList(), read by onRefresh to decide whether to stop the
     * spinner straight away.
     */
    private List<Connection> allConnections;

    /**
     * Each callback first cancels the pending hideLoader timeout, so a timeout failure is not
     * reported after a real result has already arrived.
     */
    final ConnectAPI.ResultHandler resultHandler = new ConnectAPI.ResultHandler() {
        @Override
        public void needAcceptEula() {
            handler.removeCallbacks(hideLoader);
            // Only with exactly one connection and a visible screen, it hands off to
            // SelectDeviceActivity. That activity gets the connection id plus a nested intent that
            // opens TorrentsListActivity with the torrent data once connected. The success event
            // below is posted either way, so no can't-connect alert appears.
            if (isVisible() && ConnectAPI.getList().size() == 1) {

                final Connection connection = ConnectAPI.getList().get(0);
                startActivity(new Intent(SelectDeviceForTransmissionActivity.this, SelectDeviceActivity.class)
                        .putExtra("deviceIdToConnect", connection.getId())
                        .putExtra("intentForStartOnConnect",
                                new Intent(SelectDeviceForTransmissionActivity.this, TorrentsListActivity.class)
                                    .putExtra("torrentData", getIntent().getDataString())));
                finish();
            }
            EventBus.getDefault().post(new HideLoaderEvent(true, ""));
        }

        @Override
        public void onSuccess(String login) {
            handler.removeCallbacks(hideLoader);
            if (isVisible()) {
                Intent intent = new Intent(SelectDeviceForTransmissionActivity.this, NetworkPageActivity.class);
                // Starts both activities as one stack with NetworkPageActivity under
                // TorrentsListActivity, so going back from the torrent list lands on the network
                // page.
                startActivities(
                        new Intent[]{
                                intent,
                                new Intent(RemoteApplication.getContext(), TorrentsListActivity.class)
                                        .putExtra("torrentData", getIntent().getDataString())
                        }
                );
                finish();
            }
            EventBus.getDefault().post(new HideLoaderEvent(true, ""));
        }

        @Override
        public void onError(Exception exception, Boolean isTryToConnectLocal) {
            handler.removeCallbacks(hideLoader);
            // Posts a failure with the reason text. If the screen is visible, the HideLoaderEvent
            // handler turns it into the can't-connect alert.
            EventBus.getDefault().post(
                    new HideLoaderEvent(false, "Transmission connectToDevice error, isTryToConnectLocal = "
                            + isTryToConnectLocal + " " + exception.toString()));
        }
    };

    /**
     * Runs 60000 ms after addTorrent unless a result callback removed it first. It posts a
     * failure, so the loader cannot stay up indefinitely when connectToDevice never answers.
     */
    Runnable hideLoader = new Runnable() {
        @Override
        public void run() {
            LogHelper.d("Hide loader by timeout");
            EventBus.getDefault().post(new HideLoaderEvent(false,"SelectDeviceForTransmissionActivity Hide loader by timeout"));
        }
    };


    //endregion

    //region Activity Life Cycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        LogHelper.v("SelectDeviceForTransmissionActivity onCreate");

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_device);
        ButterKnife.inject(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(false);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.ptr_blue, R.color.ptr_green,
                R.color.ptr_yellow, R.color.ptr_red);
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogHelper.v("SelectDeviceForTransmissionActivity onStart");
        // Runs on every start, so no device context from an earlier screen carries over while a
        // target is being chosen.
        RemoteApplication.clearCurrentDeviceContext();
    }

    @Override
    protected void onResume(){
        LogHelper.v("SelectDeviceForTransmissionActivity onResume");
        super.onResume();

        // With no connections, the task is cleared and device setup is opened. finish() does not
        // return, so the rest of this onResume still runs for this call.
        if(ConnectAPI.getList().size() == 0){
            ToastHelper.showToast(getString(R.string.torrent_no_routers));
            startActivity(
                    new Intent(this, SelectDeviceActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        }else if(ConnectAPI.getList().size() > 1){
            ToastHelper.showToast(getString(R.string.torrent_select_device_for_add));
        }

        // On API 23 with the release string exactly "6.0", the network mode is changed only when
        // the app may write system settings. On every other version it is tried unconditionally,
        // and a SecurityException is logged and swallowed in both branches.
        if(Build.VERSION.SDK_INT == Build.VERSION_CODES.M
                && Build.VERSION.RELEASE != null
                && Build.VERSION.RELEASE.equals("6.0")){
            if(Settings.System.canWrite(this)){
                try {
                    MultipleNetworkHelper.setModeAllNetworksIfNeeded();
                } catch (SecurityException e) {
                    LogHelper.w("Security Exception: " + e.getMessage());
                }
            }
        }else{
            try {
                MultipleNetworkHelper.setModeAllNetworksIfNeeded();
            } catch (SecurityException e) {
                LogHelper.w("Security Exception: " + e.getMessage());
            }
        }
        // The connection starts by itself only when there is exactly one connection and its
        // deviceRelease passes the Transmission version check. Otherwise the user must tap a row.
        if(ConnectAPI.getList().size() == 1) {
            final Connection connection = ConnectAPI.getList().get(0);
            if (TransmissionManager.isVersionSupportTransmission(connection.deviceRelease)) {
                addTorrent(connection);
            }
        }

        // Does nothing if a refresh loop from an earlier resume is still set.
        startListUpdating();
    }

    @Override
    protected void onPause(){
        super.onPause();
        // Stops further list and status polling while paused. Nulling the runner lets the next
        // onResume build a fresh adapter and loop. The hideLoader timeout is not removed here.
        handler.removeCallbacks(listUpdateRunner);
        listUpdateRunner = null;
    }
    //endregion

    @Override
    public void onRefresh() {
        // The spinner is normally stopped by the DeviceListUpdatedEvent that follows a status
        // reply. With a single connection, or no snapshot, it is stopped here instead of waiting
        // for that event.
        updateListImmediately();
        if(allConnections==null || allConnections.size()==1)
            mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Used both by the single-device case in onResume and by row taps. The timeout is removed
     * before being reposted, so only one 60000 ms timeout is pending per attempt.
     */
    private void addTorrent(Connection connection){
        LogHelper.d("onItemClick on " + connection.toString());

        showLoading(R.string.activity_select_device_connect_to_device);
        handler.removeCallbacks(hideLoader);
        handler.postDelayed(hideLoader, 60000);
        AddDeviceHelper.connectToDevice(connection, resultHandler);
    }

    public void startListUpdating() {
        if (listUpdateRunner == null) {
            allConnections = ConnectAPI.getList();
            // The adapter starts from the same list snapshot. The runner below later swaps in
            // fresh lists through setConnections.
            final SelectDeviceAdapter adapter = new SelectDeviceAdapter(allConnections, this, false);
            adapter.setUpdateStatuses();

            lvSelectDevice.setOnItemClickListener(new ListView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Reads the connection from the adapter, so the position maps onto the
                    // adapter's current list rather than onto allConnections.
                    Connection connection = (Connection) parent.getAdapter().getItem(position);
                    if (TransmissionManager.isVersionSupportTransmission(connection.deviceRelease)) {
                        addTorrent(connection);
                    } else {
                        ToastHelper.showToast(SelectDeviceForTransmissionActivity.this.getString(R.string.transmission_version_not_supported));
                    }
                }
            });
            lvSelectDevice.setAdapter(adapter);
            lvSelectDevice.setClickable(false);

            // Each run re-reads the connection list and gives it to the adapter. It then asks
            // ConnectAPI.checkConnection for every connection with a non-null id; each reply sets
            // that row's status and posts DeviceListUpdatedEvent, which redraws the list on the
            // main thread. Finally it reschedules itself through the field 60000 ms later.
            listUpdateRunner = new Runnable() {
                @Override
                public void run() {

                    // Update List
                    allConnections = ConnectAPI.getList();
                    adapter.setConnections(allConnections);

                    // Update statuses
                    for (final Connection connection : allConnections) {
                        if (connection != null && connection.getId() != null) {
                            ConnectAPI.checkConnection(connection.getId(), new ConnectAPI.CheckConnectionHandler() {
                                @Override
                                public void OnStatus(HashMap<String, String> status) {
                                    adapter.setConnectionStatus(connection.getId(), DeviceStatusHelper.getResultStatus(status));
                                    EventBus.getDefault().post(new DeviceListUpdatedEvent());
                                }
                            });
                        }
                    }

                    handler.postDelayed(listUpdateRunner, 60000);
                }
            };
            // A zero delay runs the first update on the next pass of the main looper instead of
            // inside this call.
            handler.postDelayed(listUpdateRunner, 0);
        }
    }

    //region Alerts

    public void showCantConnectAlert(){
        // The alert has only an OK button with an empty listener, so tapping it just dismisses the
        // dialog.
        new AlertDialog.Builder(this)
                .setTitle(R.string.device_cant_connect_alert_title)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
    }

    //endregion


    //region EventBus

    public void onEventMainThread(DeviceListUpdatedEvent event) {
        LogHelper.v("onEventMainThread DeviceListUpdatedEvent");
        // The adapter set by startListUpdating is reused, so a redraw shows the statuses already
        // written into it by the status callbacks.
        SelectDeviceAdapter adapter = (SelectDeviceAdapter) lvSelectDevice.getAdapter();
        adapter.notifyDataSetChanged();
        mSwipeRefreshLayout.setRefreshing(false);
    }

    public void updateListImmediately(){
        // Removing and nulling the runner makes startListUpdating build a new adapter and post an
        // immediate run, instead of waiting up to 60 seconds.
        handler.removeCallbacks(listUpdateRunner);
        listUpdateRunner = null;
        startListUpdating();
    }

    public void onEventMainThread(HideLoaderEvent event) {
        LogHelper.d("onEventMainThread HideLoaderEvent isSuccess = " + event.isSuccess + ", isVisible = " + isVisible());

        // Events arriving while the screen is not visible are ignored. A null isSuccess is treated
        // as a failure and shows the alert.
        if (isVisible()) {
            hideLoading();
            if (event.isSuccess == null || !event.isSuccess) {
                LogHelper.important("CantConnect SelectDeviceActivity " + event.reason);
                showCantConnectAlert();
            }
        }
    }

    @Override
    public void onEventMainThread(final AuthorizationNeededEvent event) {
        // Delegates to BaseActivity's handling and then only logs.
        super.onEventMainThread(event);
        LogHelper.d("onEventMainThread AuthorizationNeededEvent, not shown");

    }


    //endregion


}

package com.beldebex.remote.ui.addDevice;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.beldebex.api.ConnectAPI;
import com.beldebex.api.connect.Connection;
import com.beldebex.api.helpers.ToastHelper;
import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.R;
import com.beldebex.remote.events.DeviceListUpdatedEvent;
import com.beldebex.remote.events.HideLoaderEvent;
import com.beldebex.remote.helpers.AddDeviceHelper;
import com.beldebex.remote.helpers.DeviceStatusHelper;
import com.beldebex.remote.helpers.GCMHelper;
import com.beldebex.remote.ui.AboutActivity;
import com.beldebex.remote.ui.BaseActivity;
import com.beldebex.remote.ui.eula.EulaFragment;
import com.beldebex.remote.ui.networkPage.NetworkPageActivity;

import java.util.HashMap;
import java.util.List;

import de.greenrobot.event.EventBus;
import zendesk.support.request.RequestActivity;

/**
 * The saved routers with their status, the app's start. A tap connects to a router and opens its
 * dashboard; the last row adds a router. Other screens send a router to connect to
 * (deviceIdToConnect), what to open once connected (intentForStartOnConnect) or a help ticket
 * (ZENDESK_REQUEST_ID).
 */
public class SelectDeviceActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private ListView lvSelectDevice;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    final Handler handler = new Handler();
    private Runnable listUpdateRunner;

    /**
     * Set while a connect started here is running; used again when the EULA has been accepted.
     */
    private Connection connectingTo;

    final ConnectAPI.ResultHandler resultHandler = new ConnectAPI.ResultHandler() {
        @Override
        public void needAcceptEula() {
            EventBus.getDefault().post(new HideLoaderEvent(true, ""));
            handler.post(() -> showEula(connectingTo));
        }

        @Override
        public void onSuccess(String result) {
            EventBus.getDefault().post(new HideLoaderEvent(true, ""));
            handler.post(() -> openDashboard());
        }

        @Override
        public void onError(Exception exception, Boolean isCritical) {
            EventBus.getDefault().post(new HideLoaderEvent(false, "SelectDeviceActivity connectToDevice error: " + exception));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_device);

        lvSelectDevice = (ListView) findViewById(R.id.lvSelectDevice);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.selectDeviceContainer);

        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(false);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.ptr_blue, R.color.ptr_green,
                R.color.ptr_yellow, R.color.ptr_red);

        lvSelectDevice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Connection connection = (Connection) parent.getAdapter().getItem(position);
                if (connection == null) {
                    startActivity(new Intent(SelectDeviceActivity.this, SelectWifiActivity.class));
                } else {
                    connect(connection);
                }
            }
        });

        GCMHelper.startIfNeeded(this);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        String requestId = intent.getStringExtra("ZENDESK_REQUEST_ID");
        if (requestId != null) {
            intent.removeExtra("ZENDESK_REQUEST_ID");
            RequestActivity.builder().withRequestId(requestId).show(this);
        }

        if (intent.hasExtra("deviceIdToConnect")) {
            long deviceId = intent.getLongExtra("deviceIdToConnect", -1);
            intent.removeExtra("deviceIdToConnect");
            Connection connection = ConnectAPI.getById(deviceId);
            if (connection != null) {
                connect(connection);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        startListUpdating();
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(listUpdateRunner);
        listUpdateRunner = null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, R.id.action_about, Menu.NONE, R.string.activity_about_title);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_about) {
            startActivity(new Intent(this, AboutActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        updateListImmediately();
    }

    private void connect(Connection connection) {
        LogHelper.d("connect to " + connection.toString());
        connectingTo = connection;
        showLoading(R.string.activity_select_device_connect_to_device);
        AddDeviceHelper.connectToDevice(connection, resultHandler);
    }

    /**
     * After a connect: the screen another screen asked for, on top of the dashboard; else the
     * dashboard as after a first start.
     */
    private void openDashboard() {
        Intent dashboard = new Intent(this, NetworkPageActivity.class).putExtra("start", true);
        Intent next = getIntent().getParcelableExtra("intentForStartOnConnect");
        if (next != null) {
            getIntent().removeExtra("intentForStartOnConnect");
            startActivities(new Intent[]{dashboard, next});
        } else {
            startActivity(dashboard);
        }
    }

    private void showEula(final Connection connection) {
        final EulaFragment eulaFragment = new EulaFragment();
        findViewById(R.id.flEulaContainer).setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.flEulaContainer, eulaFragment)
                .commitNow();
        eulaFragment.enableToolbar();
        eulaFragment.setOnEulaCancelListener(() -> closeEula(eulaFragment));
        eulaFragment.setOnEulaConfirmListener(() -> {
            showDefaultLoading();
            AddDeviceHelper.acceptEulaDevice(connection, new ConnectAPI.EulaAcceptResultHandler() {
                @Override
                public void onError(Exception e) {
                    EventBus.getDefault().post(new HideLoaderEvent(false, "Eula accept error: " + e));
                }

                @Override
                public void onAccept() {
                    handler.post(() -> {
                        hideLoading();
                        closeEula(eulaFragment);
                        connect(connection);
                    });
                }
            });
        });
        AddDeviceHelper.loadEulaDevice(connection, new ConnectAPI.EulaResultHandler() {
            @Override
            public void onEulaLoad(final String text) {
                handler.post(() -> eulaFragment.setEulaText(text));
            }

            @Override
            public void onError(Exception e) {
                handler.post(() -> {
                    closeEula(eulaFragment);
                    ToastHelper.showToast(getString(R.string.device_cant_connect_alert_title));
                });
            }
        });
    }

    private void closeEula(EulaFragment eulaFragment) {
        getSupportFragmentManager().beginTransaction().remove(eulaFragment).commitNowAllowingStateLoss();
        findViewById(R.id.flEulaContainer).setVisibility(View.GONE);
    }

    /**
     * Reads the saved routers again and asks each for its status, then every minute.
     */
    public void startListUpdating() {
        if (listUpdateRunner == null) {
            final SelectDeviceAdapter adapter = new SelectDeviceAdapter(ConnectAPI.getList(), this, true);
            adapter.setUpdateStatuses();
            lvSelectDevice.setAdapter(adapter);

            listUpdateRunner = new Runnable() {
                @Override
                public void run() {
                    List<Connection> connections = ConnectAPI.getList();
                    adapter.setConnections(connections);
                    for (final Connection connection : connections) {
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
            handler.postDelayed(listUpdateRunner, 0);
        }
    }

    public void updateListImmediately() {
        handler.removeCallbacks(listUpdateRunner);
        listUpdateRunner = null;
        startListUpdating();
    }

    public void onEventMainThread(DeviceListUpdatedEvent event) {
        SelectDeviceAdapter adapter = (SelectDeviceAdapter) lvSelectDevice.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        mSwipeRefreshLayout.setRefreshing(false);
    }

    public void onEventMainThread(HideLoaderEvent event) {
        if (isVisible()) {
            hideLoading();
            mSwipeRefreshLayout.setRefreshing(false);
            if (event.isSuccess == null || !event.isSuccess) {
                LogHelper.important("CantConnect SelectDeviceActivity " + event.reason);
                new AlertDialog.Builder(this)
                        .setTitle(R.string.device_cant_connect_alert_title)
                        .setPositiveButton(R.string.ok, null)
                        .show();
            }
        }
    }
}

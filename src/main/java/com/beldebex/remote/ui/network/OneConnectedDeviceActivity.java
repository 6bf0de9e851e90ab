/*
 * Shows one device of the local network, picked by the MAC in the starting Intent, and lets the
 * user fix its IP, limit its traffic, open its content filtering and port forwarding, deny access,
 * pick a schedule, rename, delete or wake it. onStart, onResume, onRefresh and a five-second poll
 * ask the managers for data, and the onEventMainThread handlers take the EventBus events that
 * carry it. Each handler fills its part of the screen and sets a received flag, and only when
 * isAllPartsReceived agrees does updateUi redraw everything from the shared device model. User
 * actions call a manager and then redraw through updateUi. The deny switch and schedule spinner
 * lose their listeners while values are set in code, so a redraw does not send changes back.
 */
package com.beldebex.remote.ui.network;

import android.app.Activity;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beldebex.api.ConnectAPI;
import com.beldebex.api.connect.Connection;
import com.beldebex.api.helpers.DeviceVersion;
import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.R;
import com.beldebex.remote.helpers.ConvertHelper;
import com.beldebex.remote.helpers.FabricHelper;
import com.beldebex.remote.helpers.ResourcesHelper;
import com.beldebex.remote.helpers.TrafficShapeHelper;
import com.beldebex.remote.managers.internet.InternetManager;
import com.beldebex.remote.managers.network.HotspotManager;
import com.beldebex.remote.managers.network.NetworkDevicesManager;
import com.beldebex.remote.managers.network.ScheduleManager;
import com.beldebex.remote.managers.network.TrafficShapeManager;
import com.beldebex.remote.managers.network.events.GetAllSchedulesEvent;
import com.beldebex.remote.managers.network.events.GetConnectedDevicesEvent;
import com.beldebex.remote.managers.network.events.GetHostPolicyEvent;
import com.beldebex.remote.managers.network.events.TrafficShapeForDeviceCantGettedEvent;
import com.beldebex.remote.managers.network.events.TrafficShapeForDeviceGettedEvent;
import com.beldebex.remote.managers.network.models.DeviceTypeModel;
import com.beldebex.remote.managers.network.models.LocalNetworkDeviceModel;
import com.beldebex.remote.managers.security.SecurityManager;
import com.beldebex.remote.managers.security.events.ContentFiltrationProfileForDeviceEvent;
import com.beldebex.remote.managers.security.events.CurrentlyEnabledContentFiltratorEvent;
import com.beldebex.remote.managers.security.models.AbstractContentFiltrator;
import com.beldebex.remote.ui.BaseActivity;
import com.beldebex.remote.ui.schedule.SchedulesActivity;
import com.beldebex.remote.ui.schedule.model.Schedule;
import com.beldebex.remote.ui.widgets.RenameDialog;
import com.beldebex.remote.ui.widgets.VerticalScrollView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class OneConnectedDeviceActivity extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Request code for SelectDeviceTypeActivity; onActivityResult acts only on results with this
     * code and RESULT_OK.
     */
    private static final int SELECT_DEVICE_TYPE_REQUEST_CODE = 0;
    /**
     * Taken from the "MAC" extra; used to reload the device and to drop events meant for other
     * devices.
     */
    String mac;
    /**
     * The model shared by all handlers; replaced on every GetConnectedDevicesEvent and changed in
     * place by the user actions before it is passed to a manager.
     */
    LocalNetworkDeviceModel device;
    @InjectView(R.id.srlOneConnectedDeviceContainer)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @InjectView(R.id.vsvScroll)
    VerticalScrollView vsvScroll;
    @InjectView(R.id.ivDeviceIcon)
    ImageView ivDeviceIcon;
    @InjectView(R.id.tvEditIcon)
    TextView tvEditIcon;
    @InjectView(R.id.tvIp)
    TextView tvIp;
    @InjectView(R.id.llTraffic)
    LinearLayout llTraffic;
    @InjectView(R.id.tvWifiTraffic)
    TextView tvWifiTraffic;
    @InjectView(R.id.tvMac)
    TextView tvMac;
    @InjectView(R.id.tvHomeNetwork)
    TextView tvHomeNetwork;
    @InjectView(R.id.tvNetworkType)
    TextView tvNetworkType;

    @InjectView(R.id.llWifiNetworkInfo)
    LinearLayout llWifiNetworkInfo;
    @InjectView(R.id.tvWifiUptime)
    TextView tvWifiUptime;
    @InjectView(R.id.tvWifiSignal)
    TextView tvWifiSignal;
    @InjectView(R.id.llSpeed)
    ViewGroup llSpeed;
    @InjectView(R.id.tvSpeed)
    TextView tvSpeed;
    @InjectView(R.id.tvWifiWidth)
    TextView tvWifiWidth;

    @InjectView(R.id.llIsIpFixed)
    LinearLayout llIsIpFixed;
    @InjectView(R.id.swIsIpFixed)
    Switch swIsIpFixed;
    @InjectView(R.id.etFixedIp)
    EditText etFixedIp;

    @InjectView(R.id.llTrafficShape)
    ViewGroup llTrafficShape;
    @InjectView(R.id.llTrafficShapeContent)
    ViewGroup llTrafficShapeContent;
    @InjectView(R.id.swTrafficShape)
    Switch swTrafficShape;
    @InjectView(R.id.sbTrafficShapeValue)
    SeekBar sbTrafficShapeValue;
    @InjectView(R.id.tvTrafficShapeValue)
    TextView tvTrafficShapeValue;

    @InjectView(R.id.llContentFiltration)
    LinearLayout llContentFiltration;
    @InjectView(R.id.tvFiltrationProfile)
    TextView tvFiltrationProfile;

    @InjectView(R.id.llPortForwarding)
    LinearLayout llPortForwarding;

    @InjectView(R.id.tvRename)
    TextView tvRename;
    @InjectView(R.id.llRename)
    LinearLayout llRename;
    @InjectView(R.id.llDenyAccess)
    LinearLayout llDenyAccess;
    @InjectView(R.id.swDenyAccess)
    Switch swDenyAccess;
    /**
     * Read from the "IS_SUPPORT_HOTSPOT" extra, false when absent; decides whether host policy and
     * schedules are requested, waited for and shown.
     */
    private boolean isSupportHotspot;

    /**
     * Received flags, one per asynchronous part, combined in isAllPartsReceived; boxed Booleans
     * that start false and are unboxed when combined.
     */
    private Boolean isContentFiltrationReceived = false;
    private Boolean isTrafficShapeReceived = false;
    private Boolean isHotspotPolicyReceived = false;
    private Boolean isSchedulesReceived = false;
    /**
     * Filtrator from the last CurrentlyEnabledContentFiltratorEvent; its profile arrays turn the
     * device's profile id into display text, and its toString goes to the content filtration
     * screen.
     */
    private AbstractContentFiltrator contentFiltrator;
    /**
     * Profile id from ContentFiltrationProfileForDeviceEvent, null when none, forwarded as
     * "CURRENT_FILTRATION_PROFILE".
     */
    private String currentFiltrationProfile = null;
    @InjectView(R.id.llSchedule)
    LinearLayout llSchedule;
    @InjectView(R.id.spSchedules)
    Spinner spSchedules;
    /**
     * Spinner backing list: index 0 is the "none" entry, the last index is the add entry, and the
     * received schedules sit between them; null until a GetAllSchedulesEvent with a list arrives.
     */
    private List<Schedule> allSchedules = null;
    /**
     * Created in onCreate, so it posts to the main thread's looper; it runs the five-second device
     * poll.
     */
    private Handler handler;
    @InjectView(R.id.llWol)
    ViewGroup llWol;
    @InjectView(R.id.tvWol)
    TextView tvWol;
    @InjectView(R.id.llDelete)
    ViewGroup llDelete;

    /**
     * Order matters here: the theme goes before super.onCreate, and the layout and injection go
     * before any view use. clearPartsReceived and the listener setup touch injected views, so
     * moving them above ButterKnife.inject would hit null fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.TransparentAppTheme);

        super.onCreate(savedInstanceState);
        handler = new Handler();
        setContentView(R.layout.activity_one_connected_device);
        ButterKnife.inject(this);

        // A missing extra or an unknown MAC closes the screen at once; the rest of the class uses
        // device without null checks.
        mac = getIntent().getStringExtra("MAC");
        if (mac != null) {
            device = LocalNetworkDeviceModel.getByMAC(mac);
        }
        if (device == null) {
            finish();
            return;
        }
        // Hotspot support is read only after device is found, so a closed screen never gets this
        // far.
        isSupportHotspot = getIntent().getBooleanExtra("IS_SUPPORT_HOTSPOT", false);

        Connection conn = ConnectAPI.getCurrent();
        // The deny row needs hotspot support and a connection whose firmware compares at or above
        // DeviceVersion(2, 6, "B", 4, 0, 0); with no connection it stays hidden. updateUi repeats
        // this check.
        if (conn != null
                && conn.deviceRelease.compareTo(new DeviceVersion(2, 6, "B", 4, 0, 0)) >= 0) {
            llDenyAccess.setVisibility(isSupportHotspot ? View.VISIBLE : View.GONE);
        } else {
            llDenyAccess.setVisibility(View.GONE);
        }

        // The content stays invisible on a white background, with loading shown, until the first
        // full updateUi calls showContent and hideLoading.
        hideContent();
        showDefaultLoading();

        clearPartsReceived();

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.ptr_blue, R.color.ptr_green, R.color.ptr_yellow, R.color.ptr_red);

        // The comparison with the model matters: updateUi calls setChecked(device.isIpFixed),
        // which fires this listener with an equal value and so sends nothing. Only a real change
        // reaches setFixedIp.
        swIsIpFixed.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (device.isIpFixed != isChecked) {
                    NetworkDevicesManager.setFixedIp(device, isChecked);
                    updateUi();
                }
            }
        });

        // Limit controls start hidden; the traffic shape event shows them when the device has a
        // rate.
        llTrafficShapeContent.setVisibility(View.GONE);
        // Progress runs from 0 to getMaxScaleValue; getValueFromProgress turns it into the sent
        // rate, and getProgressFromValue turns a received rate back into progress.
        sbTrafficShapeValue.setMax(TrafficShapeHelper.getMaxScaleValue());
        sbTrafficShapeValue.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                String label = String.format(
                        getString(R.string.activity_one_device_checkbox_traffic_shape_label),
                        TrafficShapeHelper.getHumanReadableByteString(progress));
                tvTrafficShapeValue.setText(label);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                TrafficShapeManager.setTrafficShape(
                        device,
                        TrafficShapeHelper.getValueFromProgress(sbTrafficShapeValue.getProgress()));
                updateUi();
            }
        });
        // Set after the listener is attached, so when this changes the progress, onProgressChanged
        // runs and the label gets its first text.
        sbTrafficShapeValue.setProgress(4);

        llRename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRenameDialog();
            }
        });
        llContentFiltration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // currentFiltrationProfile and contentFiltrator may still be null here if their
                // events have not arrived; the extras are then null.
                Intent intent = new Intent(
                        OneConnectedDeviceActivity.this,
                        OneConnectedDeviceContentFiltrationActivity.class
                );
                intent.putExtra("MAC", device.mac);
                intent.putExtra("CURRENT_FILTRATION_PROFILE", currentFiltrationProfile);
                intent.putExtra("CONTENT_FILTRATOR", contentFiltrator != null ? contentFiltrator.toString() : null);
                startActivity(intent);
            }
        });
        llPortForwarding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(
                        OneConnectedDeviceActivity.this,
                        OneConnectedDeviceAllPortForwardingRulesActivity.class);
                // The port forwarding screen gets both the device's IP and MAC.
                intent.putExtra("IP", device.getIp());
                intent.putExtra("MAC", device.mac);
                startActivity(intent);
            }
        });
        // Wake-on-LAN appears only when DeviceVersion.versionLess(2, 8) is false; otherwise the
        // row is hidden and gets no listener.
        if (DeviceVersion.versionLess(2, 8)) {
            llWol.setVisibility(View.GONE);
        } else {
            llWol.setVisibility(View.VISIBLE);
            llWol.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NetworkDevicesManager.wakeOnLanDevice(device);
                    // The toast follows the call directly and does not wait for any reply.
                    Toast.makeText(OneConnectedDeviceActivity.this, R.string.activity_one_device_wol_sended, Toast.LENGTH_LONG).show();
                    FabricHelper.logEvent("wol");
                }
            });
        }
    }

    /**
     * White background while the scroll content is invisible; showContent turns it transparent
     * again.
     */
    private void hideContent() {
        vsvScroll.setVisibility(View.INVISIBLE);
        mSwipeRefreshLayout.setBackgroundColor(getResources().getColor(R.color.zy_white));
    }

    private void showContent() {
        vsvScroll.setVisibility(View.VISIBLE);
        mSwipeRefreshLayout.setBackgroundColor(getResources().getColor(android.R.color.transparent));
    }

    /**
     * Each part is either requested or has its event posted straight away, so its received flag
     * can still be set when the part cannot be fetched.
     */
    @Override
    protected void onStart() {
        super.onStart();

        InternetManager.getInterfacesList();

        // Below 2.5 no request is made; the posted "can't get" event hides the limit row and marks
        // traffic shape as received.
        if (DeviceVersion.versionLess(2, 5)) {
            EventBus.getDefault().post(new TrafficShapeForDeviceCantGettedEvent(mac));
        } else {
            TrafficShapeManager.getTrafficShapeForDevice(mac);
        }
        // Without hotspot support, a GetAllSchedulesEvent with a null list is posted. It hides the
        // schedule row and marks schedules as received, with no request made.
        if (isSupportHotspot) {
            HotspotManager.getHostPolicy(mac);
            ScheduleManager.getAllSchedules();
        } else {
            EventBus.getDefault().post(new GetAllSchedulesEvent(null));
        }

    }

    /**
     * The filtrator is asked for on every resume, including a return from the content filtration
     * screen, and the poll is restarted.
     */
    @Override
    protected void onResume() {
        super.onResume();
        SecurityManager.getCurrentlyEnabledContentFiltrator();
        updateDeviceDataIn5Seconds();
    }

    /**
     * Each call queues one run 5000 ms ahead; the runnable calls this again, so polling goes on
     * until onPause removes it.
     */
    private void updateDeviceDataIn5Seconds() {
        handler.postDelayed(updateDevicesRunnable, 5000);
    }

    private Runnable updateDevicesRunnable = new Runnable() {
        @Override
        public void run() {
            // The reply comes back as GetConnectedDevicesEvent, which reloads device and redraws
            // once all parts are in.
            NetworkDevicesManager.getConnectedDevices();
            updateDeviceDataIn5Seconds();
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        if (device.isIpFixed &&
                etFixedIp.getText().length() > 0 &&
                device.getIp() != null &&
                !device.getIp().equals(etFixedIp.getText().toString())) {
            device.ip = etFixedIp.getText().toString();
            NetworkDevicesManager.setFixedIp(device, swIsIpFixed.isChecked());
        }
        // Stops the poll so no device requests run while the screen is paused.
        handler.removeCallbacks(updateDevicesRunnable);
    }

    /**
     * Redraws every row from device, then reveals the content and hides loading. It runs after all
     * parts arrive and after each user change, and it re-creates several listeners each time.
     */
    private void updateUi() {
        showContent();
        getSupportActionBar().setTitle(device.getNameForDisplay());

        // A null IP shows as an empty text rather than "null".
        tvIp.setText(device.ip != null ? device.ip : "");
        tvMac.setText(device.mac);

        swIsIpFixed.setChecked(device.isIpFixed);
        // The group shows only for an online device with a group, and the interface is added when
        // non-empty. For example, group "Home" and interface "eth0" give "Home (eth0)".
        if (device.getGroup() == null || !device.isOnline()) {
            tvHomeNetwork.setText("");
        } else {
            String groupName = device.getGroup();
            if (!(device.getInterface() == null || device.getInterface().isEmpty())) {
                groupName += String.format(" (%s)", device.getInterface());
            }
            tvHomeNetwork.setText(groupName);
        }

        // The speed row is shown only when txrate is known.
        if (device.txrate != null) {
            llSpeed.setVisibility(View.VISIBLE);
            tvSpeed.setText(String.format(
                    getResources().getString(R.string.activity_one_device_speed_string),
                    device.txrate));
        } else {
            llSpeed.setVisibility(View.GONE);
        }

        // The Wi-Fi branch needs isWifiConnected and all of uptime, rxbytes and txbytes; missing
        // any one falls through to the wired layout.
        if (device.isWifiConnected && device.uptime != null && device.rxbytes != null && device.txbytes != null) {
            tvNetworkType.setText(R.string.activity_one_device_network_type_wifi);
            tvNetworkType.setVisibility(View.VISIBLE);
            llWifiNetworkInfo.setVisibility(View.VISIBLE);
            // Traffic numbers show only for registered devices, even on Wi-Fi.
            llTraffic.setVisibility(device.isRegistered ? View.VISIBLE : View.GONE);
            tvWifiUptime.setText(ConvertHelper.getHumanReadableUptimeString(device.uptime));
            tvWifiTraffic.setText(String.format(
                    getString(R.string.activity_one_connected_device_traffic),
                    ConvertHelper.getHumanReadableByteString(device.rxbytes),
                    ConvertHelper.getHumanReadableByteString(device.txbytes)
            ));
            if (device.rssi == null) {
                tvWifiSignal.setVisibility(View.GONE);
            } else {
                tvWifiSignal.setVisibility(View.VISIBLE);
                // With 101 levels, calculateSignalLevel maps the RSSI onto 0 to 100, so the number
                // can be shown with a percent sign.
                tvWifiSignal.setText(
                        String.valueOf(WifiManager.calculateSignalLevel(device.rssi, 101)) + "%");
            }

            if (device.ht == null) {
                tvWifiWidth.setVisibility(View.GONE);
            } else {
                tvWifiWidth.setVisibility(View.VISIBLE);
                tvWifiWidth.setText(Integer.toString(device.ht));
            }
        } else {
            // Outside the Wi-Fi branch, a non-empty interface name labels the device Ethernet;
            // otherwise no type is shown.
            if (device.interfaceName != null && !device.interfaceName.equals("")) {
                tvNetworkType.setText(R.string.activity_one_device_network_type_ethernet);
                tvNetworkType.setVisibility(View.VISIBLE);
            } else {
                tvNetworkType.setVisibility(View.GONE);
            }

            // The traffic text is refreshed only when both counters exist; the row also needs the
            // device to be registered.
            if (device.rxbytes != null && device.txbytes != null) {
                tvWifiTraffic.setText(String.format(
                        getString(R.string.activity_one_connected_device_traffic),
                        ConvertHelper.getHumanReadableByteString(device.rxbytes),
                        ConvertHelper.getHumanReadableByteString(device.txbytes)
                ));
            }
            llTraffic.setVisibility(
                    device.isRegistered
                            && device.rxbytes != null
                            && device.txbytes != null
                            ? View.VISIBLE
                            : View.GONE);
            llWifiNetworkInfo.setVisibility(View.GONE);
        }

        // Ends the pull-to-refresh animation started by onRefresh.
        mSwipeRefreshLayout.setRefreshing(false);

        // A registered device gets the rename label and a delete row. The delete row sends the
        // request and closes the screen without waiting for a reply.
        if (device.isRegistered) {
            tvRename.setText(R.string.activity_one_device_button_rename);
            llDelete.setVisibility(View.VISIBLE);
            llDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogHelper.d("Delete button clicked");
                    NetworkDevicesManager.deleteDevice(device);
                    finish();
                }
            });
        } else {
            // An unregistered device gets the register label on the same row, and no delete row.
            tvRename.setText(R.string.activity_one_device_button_register);
            llDelete.setVisibility(View.GONE);
        }
        // A device without an IP loses the deny, rename and schedule rows at this point.
        if (device.ip == null) {
            llDenyAccess.setVisibility(View.GONE);
            llRename.setVisibility(View.GONE);
            llSchedule.setVisibility(View.GONE);
        }
        if (device.isIpFixed) {
            etFixedIp.setVisibility(View.VISIBLE);
            // The field is filled from the model only while empty, so text the user is typing
            // survives the five-second redraws.
            if (etFixedIp.getText().toString().length() == 0)
                etFixedIp.setText(device.ip);
            etFixedIp.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Search, Done or an Enter key-down commits the typed IP. Returning false
                    // leaves the action unconsumed, so the default editor handling still runs.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || event != null && event.getAction() == KeyEvent.ACTION_DOWN
                            && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                        // Если shift не зажат
                        if (!(event != null && event.isShiftPressed())) {
                            device.ip = etFixedIp.getText().toString();
                            NetworkDevicesManager.setFixedIp(
                                    device,
                                    swIsIpFixed.isChecked()
                            );
                            updateUi();
                        }
                    }
                    return false;
                }
            });
        } else {
            etFixedIp.setVisibility(View.GONE);
        }
        // The icon comes from the type stored for this MAC; both the icon and the edit label open
        // the type picker, and onActivityResult handles its answer.
        ivDeviceIcon.setImageResource(ResourcesHelper.getWhiteDrawableResourceForDeviceType(DeviceTypeModel.getTypeByMac(device.mac)));
        ivDeviceIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(
                        new Intent(OneConnectedDeviceActivity.this, SelectDeviceTypeActivity.class)
                                .putExtra(
                                        "DEVICE_TYPE_EXTRA",
                                        DeviceTypeModel.getTypeByMac(device.mac)
                                ),
                        SELECT_DEVICE_TYPE_REQUEST_CODE
                );
            }
        });
        tvEditIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(
                        new Intent(OneConnectedDeviceActivity.this, SelectDeviceTypeActivity.class)
                                .putExtra(
                                        "DEVICE_TYPE_EXTRA",
                                        DeviceTypeModel.getTypeByMac(device.mac)
                                ),
                        SELECT_DEVICE_TYPE_REQUEST_CODE
                );
            }
        });
        // This section applies only to devices with hotspot support; otherwise both rows are
        // hidden at the end.
        if (isSupportHotspot) {
            // параметры доступа
            Connection conn = ConnectAPI.getCurrent();
            if (conn != null
                    && conn.deviceRelease.compareTo(new DeviceVersion(2, 6, "B", 4, 0, 0)) >= 0) {
                llDenyAccess.setVisibility(View.VISIBLE);
                // The listener is removed before setChecked, so setting the state in code does not
                // send setHostPolicy. A null isAccessDeny leaves the switch as it is, since
                // unboxing null into setChecked would throw.
                swDenyAccess.setOnCheckedChangeListener(null);
                if (device.isAccessDeny != null)
                    swDenyAccess.setChecked(device.isAccessDeny);
                swDenyAccess.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        LogHelper.d("setHostPolicy isDeny = " + isChecked);
                        // Turning deny on or off clears the schedule in the model before the
                        // policy is sent.
                        device.isAccessDeny = isChecked;
                        device.schedule = null;
                        HotspotManager.setHostPolicy(device);
                        updateUi();
                    }
                });
            } else {
                llDenyAccess.setVisibility(View.GONE);
            }
            // расписание
            if (conn != null
                    && conn.deviceRelease.compareTo(new DeviceVersion(2, 6)) >= 0) {
                // The schedule row has its own version threshold, DeviceVersion(2, 6), separate
                // from the deny row's.
                llSchedule.setVisibility(View.VISIBLE);
                // The listener is detached while setCurrentSchedule selects the stored schedule,
                // then attached again.
                spSchedules.setOnItemSelectedListener(null);
                setCurrentSchedule(device.schedule);
                spSchedules.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Positions map onto allSchedules. With three schedules the size is 5:
                        // position 0 clears the schedule, 1 to 3 set one, and position 4 (the add
                        // entry) fails this test. That case restores the previous selection and
                        // opens SchedulesActivity.
                        if (position < allSchedules.size() - 1) {
                            device.schedule = position != 0 ? allSchedules.get(position) : null;
                            ScheduleManager.setHostSchedule(device);
                            updateUi();
                            if (position != 0) {
                                FabricHelper.logEvent("schedule-set");
                            }
                        } else {
                            setCurrentSchedule(device.schedule);
                            startActivity(new Intent(OneConnectedDeviceActivity.this, SchedulesActivity.class));
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            } else {
                llSchedule.setVisibility(View.GONE);
            }

        } else {
            llDenyAccess.setVisibility(View.GONE);
            llSchedule.setVisibility(View.GONE);
        }
        // Loading ends only here, at the end of a complete redraw.
        hideLoading();
    }

    private void showRenameDialog() {
        // The dialog starts with the current name; its positive button renames and redraws, and
        // cancelling does neither.
        RenameDialog.newInstance(device.getName(), new RenameDialog.OnPositiveButtonClickListener() {
            @Override
            public void onPositiveButtonClick(String value) {
                NetworkDevicesManager.renameDevice(device, value);
                updateUi();
            }
        }).show(getFragmentManager(), "renameDialog");
    }

    /**
     * Poll results: device is reloaded by MAC on each event, but redrawn only once every part has
     * arrived.
     */
    public void onEventMainThread(GetConnectedDevicesEvent event) {
        LogHelper.d("onEventMainThread GetConnectedDevicesEvent");
        if (isVisible) {
            device = LocalNetworkDeviceModel.getByMAC(mac);
            if (isAllPartsReceived()) {
                updateUi();
            }
        }
    }

    public void onEventMainThread(TrafficShapeForDeviceGettedEvent event) {
        LogHelper.d("onEventMainThread TrafficShapeForDeviceGettedEvent " + event.mac + " " + event.rate);
        // Events for other MACs are ignored before the visibility check.
        if (!mac.equals(event.mac)) return;
        if (isVisible) {
            // Without an IP, both the limit row and its content are hidden whatever rate came
            // back.
            if (device.getIp() == null) {
                llTrafficShape.setVisibility(View.GONE);
                llTrafficShapeContent.setVisibility(View.GONE);
            } else {
                // A non-null rate turns the switch on and moves the slider to it; a null rate
                // means no limit.
                if (event.rate != null) {
                    swTrafficShape.setChecked(true);
                    llTrafficShapeContent.setVisibility(View.VISIBLE);
                    sbTrafficShapeValue.setProgress(TrafficShapeHelper.getProgressFromValue(event.rate));
                } else {
                    swTrafficShape.setChecked(false);
                    llTrafficShapeContent.setVisibility(View.GONE);
                }
            }

            // The listener is attached after the state above is applied. Switching sends either
            // the slider's value or null (no limit) and shows or hides the slider.
            swTrafficShape.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    llTrafficShapeContent.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                    TrafficShapeManager.setTrafficShape(
                            device,
                            isChecked ? TrafficShapeHelper.getValueFromProgress(sbTrafficShapeValue.getProgress()) : null);
                    updateUi();
                }
            });

            isTrafficShapeReceived = true;
            if (isAllPartsReceived())
                updateUi();
        }
    }

    /**
     * For example, without hotspot support only content filtration and traffic shape are needed;
     * with it, host policy and schedules must have arrived too.
     */
    private boolean isAllPartsReceived() {
        LogHelper.v("isContentFiltrationReceived=" + isContentFiltrationReceived + " isTrafficShapeReceived=" + isTrafficShapeReceived);
        return isContentFiltrationReceived && isTrafficShapeReceived &&
                (
                        !isSupportHotspot ||
                                isHotspotPolicyReceived && isSchedulesReceived
                );
    }

    /**
     * Firmware that cannot report a limit hides the row, and the part still counts as received.
     */
    public void onEventMainThread(TrafficShapeForDeviceCantGettedEvent event) {
        LogHelper.d("onEventMainThread TrafficShapeForDeviceCantGettedEvent " + event.mac);
        if (!mac.equals(event.mac)) return;
        if (isVisible) {
            llTrafficShape.setVisibility(View.GONE);

            isTrafficShapeReceived = true;
            if (isAllPartsReceived())
                updateUi();
        }
    }

    /**
     * With an active filtrator, the device's profile is requested and this part counts only when
     * that reply arrives; with none, the profile text is hidden and the part counts at once.
     */
    public void onEventMainThread(CurrentlyEnabledContentFiltratorEvent event) {
        LogHelper.d("onEventMainThread CurrentlyEnabledContentFiltratorEvent " + event.contentFiltrator);
        if (isVisible) {
            contentFiltrator = event.contentFiltrator;
            if (event.contentFiltrator != null) {
                SecurityManager.getContentFilteringProfile(event.contentFiltrator, device);
            } else {
                tvFiltrationProfile.setVisibility(View.GONE);
                isContentFiltrationReceived = true;
                if (isAllPartsReceived())
                    updateUi();
            }
        }
    }

    /**
     * Replies for other devices are skipped and do not set the flag.
     */
    public void onEventMainThread(ContentFiltrationProfileForDeviceEvent event) {
        LogHelper.d("onEventMainThread ContentFiltrationProfileForDeviceEvent " + event.mac + " " + event.profile);
        if (isVisible) {
            if (event.mac.equals(device.mac)) {
                currentFiltrationProfile = event.profile;
                if (currentFiltrationProfile != null) {
                    tvFiltrationProfile.setVisibility(View.VISIBLE);
                    // The two arrays are parallel; the index of the matching id picks the display
                    // text. With no match, the text keeps its previous value.
                    String[] profiles = contentFiltrator.getFiltrationProfiles();
                    for (int i = 0; i < profiles.length; i++) {
                        if (profiles[i].equals(currentFiltrationProfile)) {
                            tvFiltrationProfile.setText(contentFiltrator.getFiltrationProfilesForDisplay()[i]);
                            break;
                        }
                    }
                } else {
                    tvFiltrationProfile.setVisibility(View.GONE);
                }
                isContentFiltrationReceived = true;
                if (isAllPartsReceived())
                    updateUi();
            }
        }
    }

    /**
     * The access state and schedule are copied into the model for updateUi to show; this handler
     * runs even when the screen is not visible.
     */
    public void onEventMainThread(GetHostPolicyEvent event) {
        LogHelper.d("onEventMainThread GetHostPolicyEvent " + event.mac + " " + event.isAccessDeny + " " + event.hostSchedule);
        if (mac.equals(event.mac)) {
            device.isAccessDeny = event.isAccessDeny;
            // The received host schedule is wrapped in a Schedule, so setCurrentSchedule can look
            // it up among allSchedules by getName.
            device.schedule = new Schedule(event.hostSchedule, null);
            isHotspotPolicyReceived = true;
            if (isAllPartsReceived())
                updateUi();
        }
    }

    /**
     * Index 0, the "none" entry, is the default. Entries with a null getName are skipped, and if
     * several names match, the last one wins. Selection is set without animation.
     */
    private void setCurrentSchedule(Schedule schedule) {
        int selected = 0;
        if (schedule != null) {
            for (int i = 0; i < allSchedules.size(); i++) {
                Schedule sched = allSchedules.get(i);
                if (sched.getName() != null && sched.getName().equals(schedule.getName())) {
                    selected = i;
                }
            }
        }
        spSchedules.setSelection(selected, false);
    }

    /**
     * A null list hides the schedule row, and either way schedules count as received.
     */
    public void onEventMainThread(GetAllSchedulesEvent event) {
        LogHelper.d("onEventMainThread GetAllSchedulesEvent " + (event.schedules != null ? event.schedules.size() : "null"));
        if (isVisible) {
            if (event.schedules == null) {
                llSchedule.setVisibility(View.GONE);
            } else {
                llSchedule.setVisibility(View.VISIBLE);
                // The sentinel entries are inserted into the event's own list, which becomes the
                // spinner's backing list.
                allSchedules = event.schedules;
                // Добавляем "не выбрано"
                allSchedules.add(0, new Schedule(null, getString(R.string.activity_one_connected_device_schedule_no)));
                // добавляеем кнопку "Добавить"
                allSchedules.add(new Schedule(null, getString(R.string.add)));
                // Descriptions are built in list order, so spinner positions equal indexes into
                // allSchedules.
                List<String> scheduleDescriptions = new ArrayList<>();
                for (Schedule schedule : allSchedules)
                    scheduleDescriptions.add(schedule.getDescription());
                spSchedules.setAdapter(new OneConnectedDeviceActivitySpinnerAdapter(this, android.R.layout.simple_spinner_dropdown_item, scheduleDescriptions));
            }
            isSchedulesReceived = true;
            if (isAllPartsReceived())
                updateUi();
        }
    }

    @Override
    public boolean isAlreadyHaveToolbar() {
        return true;
    }

    /**
     * Clears the flags and asks for each part again, so updateUi waits for fresh data. Schedules
     * are not requested again, and isSchedulesReceived is left as it was, so the earlier list
     * still satisfies the check.
     */
    @Override
    public void onRefresh() {
        clearPartsReceived();
        if (DeviceVersion.versionLess(2, 5)) {
            EventBus.getDefault().post(new TrafficShapeForDeviceCantGettedEvent(mac));
        } else {
            TrafficShapeManager.getTrafficShapeForDevice(mac);
        }
        NetworkDevicesManager.getConnectedDevices();
        SecurityManager.getCurrentlyEnabledContentFiltrator();
        if (isSupportHotspot)
            HotspotManager.getHostPolicy(mac);
    }

    /**
     * Also detaches the deny switch listener, so no stale toggle is sent until updateUi attaches a
     * new one. The filtrator and profile are cleared until their events come back.
     */
    private void clearPartsReceived() {
        isTrafficShapeReceived = false;
        isContentFiltrationReceived = false;
        isHotspotPolicyReceived = false;

        swDenyAccess.setOnCheckedChangeListener(null);

        contentFiltrator = null;
        currentFiltrationProfile = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogHelper.d("onActivityResult, request: " + requestCode + " result " + resultCode + ", data: " + data);
        // Only picker results with RESULT_OK are handled. Null data is logged and ignored;
        // otherwise the type is stored for this MAC and the icon is updated at once, without a
        // redraw.
        if (requestCode == SELECT_DEVICE_TYPE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                LogHelper.w("Data is empty");
                return;
            }
            DeviceTypeModel.DeviceType selectedDeviceType = (DeviceTypeModel.DeviceType) data.getSerializableExtra("DEVICE_TYPE_EXTRA");
            LogHelper.d("Selected " + selectedDeviceType + " type");
            DeviceTypeModel.setType(mac, selectedDeviceType);
            ivDeviceIcon.setImageResource(ResourcesHelper.getWhiteDrawableResourceForDeviceType(selectedDeviceType));
        }
    }
}

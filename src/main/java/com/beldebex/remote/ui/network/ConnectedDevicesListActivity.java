/*
 * Shows one router's client devices in three lists: registered, unregistered and blocked. onResume
 * and swipe-to-refresh clear the lists and request data. Local devices are always requested,
 * remote devices only when cloud is supported, and the default policy only when hotspot is
 * supported. Each reply arrives as an EventBus event on the main thread and sets its received
 * flag. When isAllPartReceived holds, onAllPartsReceived sorts the lists and rebuilds the adapters
 * from copies. Clicks open a per-device activity, and a deleted-remote-device result removes that
 * device and redraws the lists.
 */
package com.beldebex.remote.ui.network;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beldebex.api.ConnectAPI;
import com.beldebex.api.connect.Connection;
import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.R;
import com.beldebex.remote.helpers.LayoutHelper;
import com.beldebex.remote.helpers.sort.NetworkDeviceModelByOnlineName;
import com.beldebex.remote.managers.network.HotspotManager;
import com.beldebex.remote.managers.network.NetworkDevicesManager;
import com.beldebex.remote.managers.network.events.GetConnectedDevicesEvent;
import com.beldebex.remote.managers.network.events.GetConnectedRemoteDevicesEvent;
import com.beldebex.remote.managers.network.events.GetDefaultPolicyEvent;
import com.beldebex.remote.managers.network.events.SupportHotspotEvent;
import com.beldebex.remote.managers.network.models.LocalNetworkDeviceModel;
import com.beldebex.remote.managers.network.models.NetworkDeviceModel;
import com.beldebex.remote.managers.network.models.RemoteNetworkDeviceModel;
import com.beldebex.remote.managers.system.FirmwareUpdateManager;
import com.beldebex.remote.managers.system.events.CheckUpdatesEvent;
import com.beldebex.remote.ui.BaseActivity;
import com.beldebex.remote.ui.system.FirmwareUpdateActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;

public class ConnectedDevicesListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Result code that the remote-device screen returns after deleting a device; onActivityResult
     * then reads the "deletedId" extra from it.
     */
    public static final int REMOTE_DEVICE_DELETED = 1;

    @InjectView(R.id.llRouter)
    LinearLayout llRouter;

    @InjectView(R.id.ivArrow)
    ImageView ivArrow;

    @InjectView(R.id.tvDeviceName) TextView tvDeviceName;
    @InjectView(R.id.tvDeviceVersion) TextView tvDeviceVersion;
    @InjectView(R.id.ivUpdateAvailable) ImageView ivUpdateAvailable;
    @InjectView(R.id.tvDeviceInternetInterface) TextView tvDeviceInternetInterface;
    @InjectView(R.id.ivDeviceInterfaceStatus) ImageView ivDeviceInterfaceStatus;
    @InjectView(R.id.tvDeviceInterfaceSpeed) TextView tvDeviceInterfaceSpeed;

    @InjectView(R.id.lvUnregisteredDevicesList) ListView lvUnregisteredDevicesList;
    @InjectView(R.id.swDenyAllUnregistered) Switch swDenyAllUnregistered;
    @InjectView(R.id.tvUnregisteredNoDevices) TextView tvUnregisteredNoDevices;

    @InjectView(R.id.lvRegisteredDevicesList) ListView lvRegisteredDevicesList;
    @InjectView(R.id.tvRegisteredNoDevices) TextView tvRegisteredNoDevices;

    @InjectView(R.id.lvBlockedDevicesList) ListView lvBlockedDevicesList;
    @InjectView(R.id.tvBlockedNoDevices) TextView tvBlockedNoDevices;

    @InjectView(R.id.srlConnectedDevicesListContainer)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @InjectView(R.id.llBlocked)
    LinearLayout llBlocked;

    /**
     * Each adapter stays null while its list is empty, because initAdapter returns null then;
     * notifyAdapters checks for null for this reason.
     */
    ConnectedDevicesListAdapter registeredAdapter = null;
    ConnectedDevicesListAdapter unregisteredAdapter = null;
    ConnectedDevicesListAdapter blockedAdapter = null;

    /**
     * Master lists that the event handlers fill. The adapters only receive clones of them, so
     * changing these lists does not change what is shown until setData runs.
     */
    final ArrayList<NetworkDeviceModel> registeredDevices = new ArrayList<>();
    final ArrayList<NetworkDeviceModel> unregisteredDevices = new ArrayList<>();
    final ArrayList<NetworkDeviceModel> blockedDevices = new ArrayList<>();

    private boolean isSupportHotspot;
    private boolean isSupportCloud;

    /**
     * One flag per requested part. They are cleared before each request round so that the handlers
     * accept the new replies.
     */
    private boolean isReceivedLocal = false;
    private boolean isReceivedRemote = false;
    private boolean isReceivedHotspot = false;


    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connected_devices_list);

        ButterKnife.inject(this);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The list container stays hidden until the first complete load, when onAllPartsReceived
        // makes it visible.
        mSwipeRefreshLayout.setVisibility(View.INVISIBLE);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.ptr_blue, R.color.ptr_green, R.color.ptr_yellow, R.color.ptr_red);

        showDefaultLoading();

        // Cloud support is only queried when a current connection exists; without one, remote
        // devices are never requested or waited for.
        isSupportCloud = false;
        if (ConnectAPI.getCurrent() != null) {
            isSupportCloud = Connection.isSupportCloud();
        }

        HotspotManager.checkIfModuleExists();

        // The router header and its arrow are hidden, and no other code in this class shows them
        // again.
        llRouter.setVisibility(View.GONE);
        ivArrow.setVisibility(View.GONE);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Guarded because registering an already registered subscriber is an error in EventBus;
        // onPause unregisters, so each resume registers again.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        clearAndGetNewDevicesData();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stops the spinner, because replies that arrive while paused are not delivered once the
        // activity is unregistered.
        if (mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);

        EventBus.getDefault().unregister(this);

    }


    // SwipeRefreshLayout.OnRefreshListener
    @Override
    public void onRefresh() {
        clearAndGetNewDevicesData();
    }


    /**
     * Clears the lists and flags first so that stale devices from the previous round are not mixed
     * into the new results.
     */
    private void clearAndGetNewDevicesData() {
        isReceivedLocal = false;
        isReceivedRemote = false;
        isReceivedHotspot = false;
        clearDevices();
        // The adapters hold clones, so this notify redraws them without emptying what is already
        // on screen.
        notifyAdapters();

        NetworkDevicesManager.getConnectedDevices();

        if (isSupportCloud)
            NetworkDevicesManager.getRemoteConnectedDevices();

        // isSupportHotspot starts as false and is only set by SupportHotspotEvent, so the policy
        // is requested here only after that event has arrived.
        if (isSupportHotspot)
            HotspotManager.getDefaultPolicy();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked; requestCode is ignored, and data is assumed to be
        // non-null whenever the code equals REMOTE_DEVICE_DELETED.
        if (resultCode == REMOTE_DEVICE_DELETED) {
            String id = data.getStringExtra("deletedId");
            LogHelper.d("onActivityResult REMOTE_DEVICE_DELETED id=" + id);
            deleteDevice(id);
            setData();
        }
    }


    private void notifyAdapters() {
        if (registeredAdapter != null)
            registeredAdapter.notifyDataSetChanged();
        if (unregisteredAdapter != null)
            unregisteredAdapter.notifyDataSetChanged();
        if (blockedAdapter != null)
            blockedAdapter.notifyDataSetChanged();
    }


    private void addDevice(LocalNetworkDeviceModel device) {
        // Blocking takes priority over registration. A registered device with a schedule goes to
        // blocked, and so does an unregistered device with isAccessDeny true. Only devices that
        // are neither denied nor scheduled are split by isRegistered.
        if ((device.isAccessDeny != null && device.isAccessDeny) || device.schedule != null) {
            blockedDevices.add(device);
        } else if (device.isRegistered) {
            registeredDevices.add(device);
        } else {
            unregisteredDevices.add(device);
        }
    }


    /**
     * Remote devices always count as registered.
     */
    private void addDevice(RemoteNetworkDeviceModel device) {
        registeredDevices.add(device);
    }


    private void deleteDevice(String id) {
        NetworkDeviceModel toDelete = null;
        // Only remote entries are compared. The loop does not stop early, so if ids repeat, the
        // last match is the one removed.
        for (NetworkDeviceModel dev : registeredDevices) {
            if (dev instanceof RemoteNetworkDeviceModel
                    && ((RemoteNetworkDeviceModel) dev).getId().equals(id)) {
                toDelete = dev;
            }
        }

        if (toDelete != null)
            LogHelper.d("delete remote device from registeredDevices, result " + registeredDevices.remove(toDelete));
    }


    private void onDeviceClick(NetworkDeviceModel deviceModel) {
        if (deviceModel instanceof LocalNetworkDeviceModel) {
            Intent i = new Intent(this, OneConnectedDeviceActivity.class);
            i.putExtra("MAC", ((LocalNetworkDeviceModel) deviceModel).mac);
            i.putExtra("IS_SUPPORT_HOTSPOT", isSupportHotspot);
            startActivity(i);
        } else {
            Intent i = new Intent(this, OneRemoteConnectedDeviceActivity.class);
            i.putExtra("ID", ((RemoteNetworkDeviceModel) deviceModel).getId());
            startActivityForResult(i, 0);
        }
    }


    private void clearDevices() {
        registeredDevices.clear();
        unregisteredDevices.clear();
        blockedDevices.clear();
    }


    private boolean isAllPartReceived() {
        // For example, with cloud supported and hotspot not supported, completion needs only the
        // local and remote parts; the policy flag is ignored.
        return isReceivedLocal
                && (!isSupportCloud || isReceivedRemote)
                && (!isSupportHotspot || isReceivedHotspot);
    }


    /**
     * Can run more than once per round, because the policy and hotspot-support handlers check
     * completion without checking whether it already ran.
     */
    public void onAllPartsReceived() {
        LogHelper.d("onAllPartsReceived");

        LogHelper.d("unregisteredDevices: " + unregisteredDevices.size()
                + ", registeredDevices: " + registeredDevices.size()
                + " , blockedDevices: " + blockedDevices.size());

        // Sorts the master lists before setData clones them, so every adapter shows sorted order.
        Collections.sort(registeredDevices, new NetworkDeviceModelByOnlineName());
        Collections.sort(unregisteredDevices, new NetworkDeviceModelByOnlineName());
        Collections.sort(blockedDevices, new NetworkDeviceModelByOnlineName());

        mSwipeRefreshLayout.setVisibility(View.VISIBLE);

        setData();

        hideLoading();
        mSwipeRefreshLayout.setRefreshing(false);
    }


    private void setData() {
        // Adapters are rebuilt on clones. Later changes to the master lists, such as those made by
        // clearDevices, leave the displayed data untouched.
        registeredAdapter = initAdapter(lvRegisteredDevicesList, (ArrayList<NetworkDeviceModel>) registeredDevices.clone(), tvRegisteredNoDevices);
        unregisteredAdapter = initAdapter(lvUnregisteredDevicesList, (ArrayList<NetworkDeviceModel>) unregisteredDevices.clone(), tvUnregisteredNoDevices);
        blockedAdapter = initAdapter(lvBlockedDevicesList, (ArrayList<NetworkDeviceModel>) blockedDevices.clone(), tvBlockedNoDevices);

        notifyAdapters();
    }


    /**
     * Serves all three lists; the parameter shadows the field of the same name. An empty list
     * shows the placeholder text and returns null, so no adapter or click listener is attached.
     */
    private ConnectedDevicesListAdapter initAdapter(ListView lvUnregisteredDevicesList, final ArrayList<NetworkDeviceModel> devices, TextView tvNoDataTextView) {
        if (devices.size() != 0) {
            lvUnregisteredDevicesList.setVisibility(View.VISIBLE);
            tvNoDataTextView.setVisibility(View.GONE);
        } else {
            lvUnregisteredDevicesList.setVisibility(View.GONE);
            tvNoDataTextView.setVisibility(View.VISIBLE);
            return null;
        }

        ConnectedDevicesListAdapter adapter = new ConnectedDevicesListAdapter(devices, this);
        lvUnregisteredDevicesList.setAdapter(adapter);
        // Called after setAdapter so the height is measured from the new rows.
        LayoutHelper.setListViewHeightBasedOnChildren(lvUnregisteredDevicesList);

        lvUnregisteredDevicesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Indexes the clone passed to this call, which matches the rows of this adapter.
                NetworkDeviceModel deviceModel = devices.get(position);
                onDeviceClick(deviceModel);
            }
        });

        return adapter;
    }


//------------------------ EVENTS

    public void onEventMainThread(GetConnectedDevicesEvent event) {
        // Devices are taken from the first reply of a round only. Any later reply just refreshes
        // the adapters.
        if (!isReceivedLocal) {
            LogHelper.d("onEventMainThread GetConnectedDevicesEvent GOT LIST OF CONNECTED DEVICES");

            for (LocalNetworkDeviceModel device : event.getDevices()) {
                addDevice(device);
            }

            isReceivedLocal = true;

            if (isAllPartReceived())
                onAllPartsReceived();

        } else
            notifyAdapters();
    }


    public void onEventMainThread(GetConnectedRemoteDevicesEvent event) {
        if (!isReceivedRemote) {
            LogHelper.d("onEventMainThread GetConnectedRemoteDevicesEvent");

            // Reads the shared static map of remote devices, iterating over a copy of its values.
            // Later replies in the same round are ignored.
            for (RemoteNetworkDeviceModel remoteNetworkDeviceModel : new ArrayList<>(RemoteNetworkDeviceModel.devices.values())) {
                addDevice(remoteNetworkDeviceModel);
            }

            isReceivedRemote = true;

            if (isAllPartReceived())
                onAllPartsReceived();
        }
    }


    public void onEventMainThread(CheckUpdatesEvent event) {
        LogHelper.d("onEventMainThread CheckUpdatesEvent " + event.updateStatus);
        // Any status other than UPDATE_AVAILABLE hides the icon.
        if (event.updateStatus == FirmwareUpdateManager.UpdateStatus.UPDATE_AVAILABLE) {
            ivUpdateAvailable.setVisibility(View.VISIBLE);
            ivUpdateAvailable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(ConnectedDevicesListActivity.this, FirmwareUpdateActivity.class));
                }
            });
        } else
            ivUpdateAvailable.setVisibility(View.GONE);
    }


    public void onEventMainThread(GetDefaultPolicyEvent event){
        LogHelper.d("onEventMainThread GetDefaultPolicyEvent: " + event.isAccessDeny);

        // The listener is removed before setChecked so that showing the router's current policy
        // does not send that value back through setDefaultPolicy. The listener is attached again
        // afterwards so that only user toggles send it.
        swDenyAllUnregistered.setOnCheckedChangeListener(null);
        swDenyAllUnregistered.setChecked(event.isAccessDeny);
        swDenyAllUnregistered.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                HotspotManager.setDefaultPolicy(isChecked);
            }
        });

        // Set without checking whether it was already set, so each policy reply can trigger
        // onAllPartsReceived again.
        isReceivedHotspot = true;
        if(isAllPartReceived())
            onAllPartsReceived();
    }


    public void onEventMainThread(SupportHotspotEvent event){
        LogHelper.d("onEventMainThread SupportHotspotEvent: " + event.isSupportHotspot);
        isSupportHotspot = event.isSupportHotspot;
        // When hotspot is supported, completion now also waits for the policy reply requested
        // here.
        if(isSupportHotspot) {
            HotspotManager.getDefaultPolicy();
            llBlocked.setVisibility(View.VISIBLE);
            swDenyAllUnregistered.setVisibility(View.VISIBLE);
        } else {
            // When hotspot is not supported, the policy part is no longer required, so the
            // remaining parts may already be complete.
            if(isAllPartReceived())
                onAllPartsReceived();
            llBlocked.setVisibility(View.GONE);
            swDenyAllUnregistered.setVisibility(View.GONE);
        }
    }
}

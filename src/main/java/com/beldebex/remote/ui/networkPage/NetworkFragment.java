/*
 * Shows the devices connected to the router as one list split into unregistered, registered and
 * blocked groups, with an optional cloud status widget and a deny-unregistered toggle. onStart
 * registers on the EventBus and starts the cloud capability checks; updateTabData asks for the
 * device list and, when hotspot is supported, for the default policy. Answers arrive as EventBus
 * events on the main thread, which fill the three lists and set the received flags. When every
 * expected part is in (the local list, plus the policy if hotspot is supported), the lists are
 * sorted and pushed to the adapter, and the spinner is swapped for the list. onCreateView must
 * have bound the views before onResume or any event touches them.
 */
package com.beldebex.remote.ui.networkPage;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beldebex.api.CloudAPI;
import com.beldebex.api.ConnectAPI;
import com.beldebex.api.connect.Connection;
import com.beldebex.api.helpers.ConnectionHelper;
import com.beldebex.api.helpers.DeviceVersion;
import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.R;
import com.beldebex.remote.events.RemoteControlSetupResultEvent;
import com.beldebex.remote.helpers.FabricHelper;
import com.beldebex.remote.helpers.HelpHelper;
import com.beldebex.remote.helpers.RemoteControlSetupHelper;
import com.beldebex.remote.helpers.sort.NetworkDeviceModelByOnlineName;
import com.beldebex.remote.managers.network.HotspotManager;
import com.beldebex.remote.managers.network.NetworkDevicesManager;
import com.beldebex.remote.managers.network.events.GetConnectedDevicesEvent;
import com.beldebex.remote.managers.network.events.GetDefaultPolicyEvent;
import com.beldebex.remote.managers.network.events.SupportHotspotEvent;
import com.beldebex.remote.managers.network.models.LocalNetworkDeviceModel;
import com.beldebex.remote.managers.network.models.NetworkDeviceModel;
import com.beldebex.remote.ui.network.NewConnectedDevicesListAdapter;
import com.beldebex.remote.ui.network.OneConnectedDeviceActivity;
import com.beldebex.remote.ui.system.FirmwareUpdateActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

public class NetworkFragment extends NetworkPageFragmentTab {

    @InjectView(R.id.loading) protected ProgressBar pbLoading;
    @InjectView(R.id.recyclerView) protected RecyclerView recyclerView;

    /**
     * Created with the fragment; updateAdapter hands it copies of the lists, never the fields
     * themselves.
     */
    private NewConnectedDevicesListAdapter adapter = new NewConnectedDevicesListAdapter();

    /**
     * Filled by addDevice from each GetConnectedDevicesEvent and cleared before each refill, so a
     * refresh never duplicates entries.
     */
    private final ArrayList<NetworkDeviceModel> registeredDevices = new ArrayList<>();
    private final ArrayList<NetworkDeviceModel> unregisteredDevices = new ArrayList<>();
    private final ArrayList<NetworkDeviceModel> blockedDevices = new ArrayList<>();

    /**
     * Gate flags for isAllPartReceived: the local flag is reset by clearAndGetNewDevicesData, and
     * the hotspot flag is set when the default policy arrives.
     */
    private boolean isReceivedLocal = false;
    private boolean isReceivedHotspot = false;
    /**
     * Set only by SupportHotspotEvent; while false, the policy is not waited for and the blocked
     * group is not shown.
     */
    private boolean isSupportHotspot;
    /**
     * Makes the analytics event fire once per resume, on the first complete data set rather than
     * on every refresh.
     */
    private boolean isFirstTryFromResume;

    // params for adapter
    private NewConnectedDevicesListAdapter.DenyUnregisteredParams denyUnregisteredParams;
    /**
     * Null means no cloud widget; set or cleared by RemoteControlSetupResultEvent.
     */
    private NewConnectedDevicesListAdapter.CloudWidgetParams cloudWidgetParams;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogHelper.v("NetworkFragment onCreate");
    }

    @Override
    public void onStart() {
        super.onStart();
        LogHelper.v("NetworkFragment onStart");

        // Paired with unregister in onStop, so events posted outside the started window are not
        // received.
        EventBus.getDefault().register(this);

        HotspotManager.checkIfModuleExists();

        final Boolean inLocalMode = ConnectionHelper.isInLocalMode();

        // A null mode is handled like local mode, so the cloud checks also run when the mode is
        // unknown.
        if (inLocalMode == null || inLocalMode) {
            RemoteControlSetupHelper.setIsDeviceSupportCloud(ConnectAPI.getCurrentDevice().isContainCondition("cloud"));
            RemoteControlSetupHelper.setIsVersionSupportCloud(Connection.isSupportCloud());

            // если версия и устройство поддерживают клауд
            if (ConnectAPI.getCurrentDevice().isContainCondition("cloud")
                    && Connection.isSupportCloud()) {
                // получаем данные о подключенных устройствах
                NetworkDevicesManager.getRemoteConnectedDevices();
            } else {
                // Either the device or the firmware lacks cloud support, so no client is recorded.
                RemoteControlSetupHelper.setIsClientCreated(false);
            }

            if (ConnectAPI.getCurrentDevice().isCloudModuleInstalled()) {
                RemoteControlSetupHelper.setIsModuleInstalled(true);
                // The status arrives asynchronously; the module counts as enabled only for
                // ENABLED, and any other status records it as disabled.
                CloudAPI.getStatus(new CloudAPI.CloudStatusReceivingHandler() {
                    @Override
                    public void onReceive(CloudAPI.CloudModuleStatus cloudModuleStatus) {
                        RemoteControlSetupHelper.setIsModuleEnabled(cloudModuleStatus == CloudAPI.CloudModuleStatus.ENABLED);
                    }
                });
            } else {
                RemoteControlSetupHelper.setIsModuleInstalled(false);
                RemoteControlSetupHelper.setIsModuleEnabled(false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogHelper.v("NetworkFragment onResume");

        // set list content before data was received
        recyclerView.setVisibility(View.GONE);
        pbLoading.setVisibility(View.VISIBLE);
        isFirstTryFromResume = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.network_fragment_new, container, false);

        // Fills pbLoading and recyclerView through the generated injector; the lines below would
        // fail on null views without it.
        ButterKnife.inject(this, view);

        // adapter init
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(true);
        adapter.setOnItemClickListener(new NewConnectedDevicesListAdapter.ClickListener() {
            @Override
            public void onClick(Object object) {
                // Clicks on items that are not device models are ignored.
                if(object instanceof NetworkDeviceModel)
                    onDeviceClick((NetworkDeviceModel) object);
            }
        });
        recyclerView.setAdapter(adapter);
        // The toggle starts unchecked; GetDefaultPolicyEvent later sets its real state, and a user
        // change sends the new default policy.
        denyUnregisteredParams = new NewConnectedDevicesListAdapter.DenyUnregisteredParams(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                HotspotManager.setDefaultPolicy(isChecked);
            }
        }, false);

        return view;
    }

    private void addDevice(LocalNetworkDeviceModel localNetworkDeviceModel) {
        // Blocking wins over registration: a registered device with access denied and no schedule
        // goes to blocked, while a denied device that has a schedule falls through to the
        // registered or unregistered group.
        if(localNetworkDeviceModel.isAccessDeny != null // access deny not null
                && localNetworkDeviceModel.isAccessDeny // access is denyed
                && localNetworkDeviceModel.schedule == null) { // schedule is null
            blockedDevices.add(localNetworkDeviceModel);
        } else if (localNetworkDeviceModel.isRegistered) { //check if registered
            registeredDevices.add(localNetworkDeviceModel);
        } else {
            unregisteredDevices.add(localNetworkDeviceModel);
        }
    }

    private void onDeviceClick(NetworkDeviceModel localNetworkDeviceModel) {
        Intent intent = new Intent(getActivity(), OneConnectedDeviceActivity.class);
        // The cast holds because the lists are filled only by addDevice, which takes
        // LocalNetworkDeviceModel.
        intent.putExtra("MAC", ((LocalNetworkDeviceModel) localNetworkDeviceModel).mac);
        intent.putExtra("IS_SUPPORT_HOTSPOT", isSupportHotspot);
        startActivity(intent);
    }

    private void clearDevices() {
        registeredDevices.clear();
        unregisteredDevices.clear();
        blockedDevices.clear();
    }

    private boolean isAllPartReceived() {
        // Without hotspot support the local list alone completes the data (local true, support
        // false gives true); with support, the policy must also have arrived.
        return (isReceivedLocal && (!isSupportHotspot || isReceivedHotspot));
    }

    public void onAllPartsReceived() {

        LogHelper.d("unregisteredDevices: " + unregisteredDevices.size() +
                ", registeredDevices: " + registeredDevices.size() +
                " , blockedDevices: " + blockedDevices.size());

        // Each group is sorted on its own, so the group order is set by updateAdapter, not by the
        // sort.
        Collections.sort(registeredDevices, new NetworkDeviceModelByOnlineName());
        Collections.sort(unregisteredDevices, new NetworkDeviceModelByOnlineName());
        Collections.sort(blockedDevices, new NetworkDeviceModelByOnlineName());

        if (isFirstTryFromResume) {
            // send analytics info
            int deviceCount = registeredDevices.size() + unregisteredDevices.size() + blockedDevices.size();
            FabricHelper.logEvent("Dashboard view", Pair.create("count", Integer.toString(deviceCount)));
            isFirstTryFromResume = false;
        }


        updateAdapter();
        recyclerView.setVisibility(View.VISIBLE);
        pbLoading.setVisibility(View.GONE);
    }

    private void updateAdapter() {
        // Shallow copies go to the adapter, so later clearing or refilling of the fields does not
        // change what it displays. The deny toggle is passed only when
        // DeviceVersion.versionLess(2, 15) is true, and the blocked group only with hotspot
        // support.
        adapter.updateData(
                (List<NetworkDeviceModel>) unregisteredDevices.clone(),
                DeviceVersion.versionLess(2, 15) ? denyUnregisteredParams : null,
                (List<NetworkDeviceModel>) registeredDevices.clone(),
                isSupportHotspot ? (List<NetworkDeviceModel>) blockedDevices.clone() : null,
                cloudWidgetParams);
    }

    public void onEventMainThread(GetConnectedDevicesEvent event){
        // Repeated list events are ignored until clearAndGetNewDevicesData resets the flag for a
        // new request.
        if (!isReceivedLocal) {
            LogHelper.d("onEventMainThread GetConnectedDevicesEvent GOT LIST OF CONNECTED DEVICES " +
                    event.getDevices().size());

            Vector<LocalNetworkDeviceModel> devices = event.getDevices();

            clearDevices();

            for(LocalNetworkDeviceModel localNetworkDeviceModel: devices) {
                addDevice(localNetworkDeviceModel);
            }

            isReceivedLocal = true;

            if (isAllPartReceived()) {
                onAllPartsReceived();
            }
        }
    }

    public void onEventMainThread (GetDefaultPolicyEvent event) {
        LogHelper.d("onEventMainThread GetDefaultPolicyEvent: " + event.isAccessDeny);
        // denyUnregisteredParams exists only after onCreateView, so this relies on the view having
        // been created first.
        denyUnregisteredParams.isChecked = event.isAccessDeny;

        isReceivedHotspot = true;
        if (isAllPartReceived()) {
            onAllPartsReceived();
        }
    }

    public void onEventMainThread (SupportHotspotEvent event) {
        LogHelper.d("onEventMainThread SupportHotspotEvent: " + event.isSupportHotspot);
        this.isSupportHotspot = event.isSupportHotspot;

        // With support, completion now has to wait for the policy, which is requested here; the
        // adapter is refreshed at once so the blocked group appears. Without support, the local
        // list may already be enough to finish.
        if (isSupportHotspot) {
            HotspotManager.getDefaultPolicy();
            updateAdapter();
        } else {
            if (isAllPartReceived()) {
                onAllPartsReceived();
            }
        }
    }

    public void onEventMainThread(RemoteControlSetupResultEvent event) {
        LogHelper.d("onEventMainThread RemoteControlSetupResultEvent " + event.status);

        String text = null;
        String buttonText = null;
        View.OnClickListener onClickListener = null;

        // Any other status leaves text null, which removes the widget below.
        switch (event.status) {
            case DEVICE_NOT_SUPPORTED_CLOUD:
                text = String.format(getString(R.string.cloud_widget_device_not_supported), ConnectAPI.getCurrent().deviceName);
                buttonText = getString(R.string.cloud_widget_button_device_not_supported);
                onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HelpHelper.showZendeskHelp(getActivity());
                    }
                };
                break;
            case OLD_VERSION:
                text = getString(R.string.cloud_widget_old_version);
                buttonText = getString(R.string.cloud_widget_button_old_version);
                onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the firmware update to run at once and add the cloud and
                        // cloudcontrol modules.
                        startActivity(new Intent(getActivity(), FirmwareUpdateActivity.class).putExtra("FIRMWARE_EXTRA_RUN_UPDATE_NOW", true).putExtra("FIRMWARE_EXTRA_ADD_MODULES", new String[]{"cloud", "cloudcontrol"}));
                    }
                };
                break;
            case CLOUD_NOT_INSTALLED:
                text = getString(R.string.cloud_widget_cloud_not_installed);
                buttonText = getString(R.string.cloud_widget_button_cloud_not_installed);
                onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getActivity(), FirmwareUpdateActivity.class).putExtra("FIRMWARE_EXTRA_RUN_UPDATE_NOW", true).putExtra("FIRMWARE_EXTRA_ADD_MODULES", new String[]{"cloud", "cloudcontrol"}));
                    }
                };
                break;
        }

        // Both branches refresh the adapter, so the widget appears or disappears immediately, even
        // before the device data is complete.
        if (text != null) {
            cloudWidgetParams = new NewConnectedDevicesListAdapter.CloudWidgetParams(text, buttonText, onClickListener);
            updateAdapter();
        } else {
            cloudWidgetParams = null;
            updateAdapter();
        }
    }

    private void clearAndGetNewDevicesData() {
        LogHelper.d("clearAndGetNewDevicesData");

        // Only the local flag is reset; the hotspot flag keeps its value, so completion may follow
        // from the device list alone.
        isReceivedLocal = false;

        NetworkDevicesManager.getConnectedDevices();

        if (isSupportHotspot) {
            HotspotManager.getDefaultPolicy();
        }
    }

    /**
     * Refresh entry point for the tab; it starts a new request round but leaves the spinner state
     * to onResume.
     */
    @Override
    public void updateTabData(){
        LogHelper.v("NetworkFragment updateTabData");
        clearAndGetNewDevicesData();
    }
}

/*
 * Cloud tab that lists remote devices. At creation it records whether the cloud is supported,
 * which is false when there is no current API connection, and updateTabData requests the device
 * list only in that case. While started, the fragment is registered on the default EventBus and
 * shows a spinner in place of its content. A GetConnectedRemoteDevicesEvent rebuilds the list from
 * the shared static devices map, sorted by NetworkDeviceModelByOnlineName, or shows the empty
 * text, and then reveals the content. Tapping a row opens the detail activity for that device's
 * id.
 */
package com.beldebex.remote.ui.networkPage;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beldebex.api.ConnectAPI;
import com.beldebex.api.connect.Connection;
import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.R;
import com.beldebex.remote.helpers.sort.NetworkDeviceModelByOnlineName;
import com.beldebex.remote.managers.network.NetworkDevicesManager;
import com.beldebex.remote.managers.network.events.GetConnectedRemoteDevicesEvent;
import com.beldebex.remote.managers.network.models.NetworkDeviceModel;
import com.beldebex.remote.managers.network.models.RemoteNetworkDeviceModel;
import com.beldebex.remote.ui.network.ConnectedDevicesListAdapter;
import com.beldebex.remote.ui.network.OneRemoteConnectedDeviceActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CloudFragment extends NetworkPageFragmentTab {

    /**
     * Set once in onCreate; refreshing the tab never checks it again.
     */
    private boolean isSupportCloud;

    private List<RemoteNetworkDeviceModel> remoteDevices;

    @InjectView (R.id.lvRemoteDevicesList)
    ListView lvRemoteDevicesList;

    @InjectView (R.id.tvRemoteNoDevices)
    TextView tvRemoteNoDevices;

    @InjectView (R.id.llCloudContainer)
    LinearLayout llCloudContainer;

    @InjectView(R.id.pbLoading)
    ProgressBar pbLoading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connection.isSupportCloud is consulted only when ConnectAPI.getCurrent() is non-null;
        // otherwise the flag stays false.
        this.isSupportCloud = ConnectAPI.getCurrent() != null ? Connection.isSupportCloud() : false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with the unregister in onStop, so events are handled only between
        // onStart and onStop.
        EventBus.getDefault().register(this);

        // On each start the content is hidden behind the spinner until the next
        // GetConnectedRemoteDevicesEvent is handled.
        llCloudContainer.setVisibility(View.GONE);
        pbLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogHelper.d("onCreateView");

        View view = inflater.inflate(R.layout.cloud_fragment, container, false);

        // The views are bound to the inflated root here, and onStart relies on them; the fragment
        // lifecycle runs onCreateView before onStart.
        ButterKnife.inject(this, view);

        return view;
    }

    public void onEventMainThread(GetConnectedRemoteDevicesEvent event) {
        LogHelper.d("onEventMainThread GetConnectedRemoteDevicesEvent " + event.remoteDevices.size());

        // The list is copied from the shared map; event.remoteDevices is only used in the log line
        // above.
        remoteDevices = new ArrayList<RemoteNetworkDeviceModel>(RemoteNetworkDeviceModel.devices.values());
        Collections.sort(remoteDevices, new NetworkDeviceModelByOnlineName());

        if (remoteDevices.size() != 0) {
            lvRemoteDevicesList.setVisibility(View.VISIBLE);
            tvRemoteNoDevices.setVisibility(View.GONE);

            ArrayList<NetworkDeviceModel> devices = new ArrayList<NetworkDeviceModel>(remoteDevices);
            // The adapter's copy is sorted with the same comparator as remoteDevices. For example,
            // both lists put the same device at index 0, so a tapped row's position finds the
            // matching entry in remoteDevices in the click handler.
            Collections.sort(devices, new NetworkDeviceModelByOnlineName());

            ConnectedDevicesListAdapter adapter = new ConnectedDevicesListAdapter(devices, getContext());
            lvRemoteDevicesList.setAdapter(adapter);
            lvRemoteDevicesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView parent, View view, int position, long id) {

                    NetworkDeviceModel device = remoteDevices.get(position);

                    Intent intent = new Intent(getActivity(), OneRemoteConnectedDeviceActivity.class);
                    intent.putExtra("ID", ((RemoteNetworkDeviceModel) device).getId());
                    // The detail activity reports a delete by returning "deletedId" with
                    // RESULT_FIRST_USER.
                    startActivityForResult(intent, 0);
                }
            });
        }
        else {
            lvRemoteDevicesList.setVisibility(View.GONE);
            tvRemoteNoDevices.setVisibility(View.VISIBLE);
        }

        // Runs in both branches, so either the list or the empty text replaces the spinner.
        llCloudContainer.setVisibility(View.VISIBLE);
        pbLoading.setVisibility(View.GONE);
    }

    @Override
    public void updateTabData() {
        // Without cloud support no fetch is made.
        if(isSupportCloud)
            NetworkDevicesManager.getRemoteConnectedDevices();
    }
}

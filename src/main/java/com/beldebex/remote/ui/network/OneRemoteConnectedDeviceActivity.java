/*
 * Shows one remote device chosen by the "ID" intent extra: its display name as the action bar
 * title, its online state as yes or no, and its app name. Rename goes through a dialog and a
 * manager call and then redraws. Delete asks for confirmation, removes the device through the
 * manager and from the shared static devices map, and returns the removed id to the caller. A pull
 * to refresh asks the manager for the connected device list, and the resulting
 * GetConnectedRemoteDevicesEvent reloads the model by id, redraws and stops the spinner.
 */
package com.beldebex.remote.ui.network;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.R;
import com.beldebex.remote.managers.network.NetworkDevicesManager;
import com.beldebex.remote.managers.network.events.GetConnectedRemoteDevicesEvent;
import com.beldebex.remote.managers.network.models.RemoteNetworkDeviceModel;
import com.beldebex.remote.ui.BaseActivity;
import com.beldebex.remote.ui.widgets.RenameDialog;

public class OneRemoteConnectedDeviceActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    String deviceId;
    RemoteNetworkDeviceModel device;

    @InjectView (R.id.llRename)
    LinearLayout llRename;
    @InjectView (R.id.llDelete)
    LinearLayout llDelete;
    @InjectView (R.id.srlOneConnectedDeviceContainer)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @InjectView(R.id.tvStatus)
    TextView tvStatus;
    @InjectView(R.id.tvApp)
    TextView tvApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_connected_remote_device);
        ButterKnife.inject(this);

        // The id is kept, not just the model, so the device can be looked up again after each
        // refresh.
        deviceId = getIntent().getStringExtra("ID");


        if (deviceId != null)
            device = RemoteNetworkDeviceModel.getDevice(deviceId);

        // Runs before the listeners are attached, so the screen shows the model's current state as
        // soon as it opens.
        updateUi();

        llRename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRenameDialog();
            }
        });

        llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(OneRemoteConnectedDeviceActivity.this)
                        .setTitle(R.string.are_you_sure)
                        .setMessage(R.string.are_you_sure_delete_remote_device)
                        .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The static map is what CloudFragment copies to build its list,
                                // so removing the entry here keeps the device out of that list the
                                // next time it is rebuilt.
                                NetworkDevicesManager.deleteRemoteDevice(device);
                                RemoteNetworkDeviceModel.devices.remove(device.getId());

                                Intent intent = new Intent();
                                // The caller receives the removed id under "deletedId".
                                // RESULT_FIRST_USER tells this result apart from RESULT_CANCELED,
                                // which a plain back press returns.
                                intent.putExtra("deletedId", device.getId());
                                setResult(RESULT_FIRST_USER, intent);

                                finish();
                            }
                        })
                        .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .show();
            }
        });

        // The activity handles pulls itself through onRefresh.
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // Set the color scheme of the SwipeRefreshLayout by providing 4 color resource ids
        mSwipeRefreshLayout.setColorSchemeResources(
                R.color.ptr_blue,
                R.color.ptr_green,
                R.color.ptr_yellow,
                R.color.ptr_red);
    }

    private void updateUi() {
        getSupportActionBar().setTitle(device.getNameForDisplay());
        // The online flag is shown with the same yes and no strings used for the dialog buttons.
        tvStatus.setText(device.isOnline() ? R.string.yes : R.string.no);
        tvApp.setText(device.appName);
    }

    private void showRenameDialog() {
        RenameDialog
                .newInstance(device.getName(), new RenameDialog.OnPositiveButtonClickListener() {
                    @Override
                    public void onPositiveButtonClick(String newName) {
                        // updateUi reads the name from the same model object passed to the
                        // manager, so the title changes only as far as that call updates the
                        // object.
                        NetworkDevicesManager.renameRemoteDevice(device, newName);
                        updateUi();
                    }
                })
                .show(getFragmentManager(), "renameDialog");
    }

    /**
     * Looks the device up again by the stored id instead of reusing the held object, so the screen
     * reflects whatever entry the map holds after the refresh. Clearing the refreshing flag ends
     * the spinner that the pull started.
     */
    public void onEventMainThread(GetConnectedRemoteDevicesEvent event) {
        LogHelper.d("onEventMainThread GetConnectedRemoteDevicesEvent");
        device = RemoteNetworkDeviceModel.getDevice(deviceId);
        updateUi();
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Only starts the fetch; the result comes back later as the GetConnectedRemoteDevicesEvent
        // handled above.
        NetworkDevicesManager.getRemoteConnectedDevices();
    }
}

/*
 * Shows a notification that opens the device selection screen for the message's connection id,
 * adding a nested intent for the connected devices list under the intentForStartOnConnect extra
 * for that screen to use.
 */
package com.beldebex.remote.gcm.actions;

import android.content.Intent;

import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.RemoteApplication;
import com.beldebex.remote.helpers.NotificationHelper;
import com.beldebex.remote.others.Consts;
import com.beldebex.remote.ui.network.ConnectedDevicesListActivity;

public class NewConnectedDeviceAction extends AbstractAction {
    @Override
    public void onActionReceived() {
        LogHelper.d("onActionReceived");
        NotificationHelper.showNotification(title, body, getIntentForGoToDashboard()
                .putExtra("intentForStartOnConnect", new Intent(RemoteApplication.getContext(), ConnectedDevicesListActivity.class)), Consts.GCM_NEW_CONNECTED_DEVICE_ACTION_ID);
    }
}

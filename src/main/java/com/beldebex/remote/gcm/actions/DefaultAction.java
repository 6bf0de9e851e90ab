/*
 * Fallback handler: shows the title and body as a notification that opens the device selection
 * screen with FLAG_ACTIVITY_CLEAR_TOP and, unlike the other handlers, no device id extra.
 */
package com.beldebex.remote.gcm.actions;

import android.content.Intent;

import com.beldebex.remote.RemoteApplication;
import com.beldebex.remote.helpers.NotificationHelper;
import com.beldebex.remote.others.Consts;
import com.beldebex.remote.ui.addDevice.SelectDeviceActivity;

public class DefaultAction extends AbstractAction {

    @Override
    public void onActionReceived() {
        NotificationHelper.showNotification(title, body, new Intent(RemoteApplication.getContext(), SelectDeviceActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP), Consts.GCM_DEFAULT_ACTION_ID);
    }
}

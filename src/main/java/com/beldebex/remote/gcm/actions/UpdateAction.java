/*
 * Notifies with title and body; tapping opens the device selection screen for the message's
 * connection id, which receives a nested FirmwareUpdateActivity intent under the
 * intentForStartOnConnect extra.
 */
package com.beldebex.remote.gcm.actions;

import android.content.Intent;

import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.RemoteApplication;
import com.beldebex.remote.helpers.NotificationHelper;
import com.beldebex.remote.others.Consts;
import com.beldebex.remote.ui.system.FirmwareUpdateActivity;

public class UpdateAction extends AbstractAction {
    @Override
    public void onActionReceived() {
        LogHelper.d("onActionReceived");
        NotificationHelper.showNotification(title, body, getIntentForGoToDashboard()
                .putExtra("intentForStartOnConnect", new Intent(RemoteApplication.getContext(), FirmwareUpdateActivity.class)), Consts.GCM_UPDATE_ACTION_ID);
    }
}

/*
 * Builds a notification that opens the device selection screen for the message's connection id,
 * adding a nested intent for the firmware update screen under the intentForStartOnConnect extra.
 */
package com.beldebex.remote.gcm.actions;

import android.content.Intent;

import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.RemoteApplication;
import com.beldebex.remote.helpers.NotificationHelper;
import com.beldebex.remote.others.Consts;
import com.beldebex.remote.ui.system.FirmwareUpdateActivity;

public class RunUpdateAction extends AbstractAction {
    @Override
    public void onActionReceived() {
        LogHelper.d("onActionReceived");
        // Same as UpdateAction, except the nested firmware screen also gets
        // FIRMWARE_EXTRA_ASK_ABOUT_UPDATE_NOW set to true.
        NotificationHelper.showNotification(title, body, getIntentForGoToDashboard()
                .putExtra("intentForStartOnConnect", new Intent(RemoteApplication.getContext(), FirmwareUpdateActivity.class)
                        .putExtra("FIRMWARE_EXTRA_ASK_ABOUT_UPDATE_NOW", true)), Consts.GCM_RUN_UPDATE_ACTION_ID);
    }
}

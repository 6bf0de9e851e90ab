/*
 * Notifies with title and body and opens the device selection screen for the message's connection
 * id.
 */
package com.beldebex.remote.gcm.actions;

import com.beldebex.remote.helpers.NotificationHelper;
import com.beldebex.remote.others.Consts;

public class OpenAction extends AbstractAction {
    @Override
    public void onActionReceived() {
        NotificationHelper.showNotification(title, body,getIntentForGoToDashboard(),Consts.GCM_OPEN_ACTION_ID);
    }
}
